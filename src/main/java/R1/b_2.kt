package R1

/** The emoji2 views-integration input connection under R8's name, as its public type android.view.inputmethod.InputConnection (EmojiInputConnection itself is package-private). */
typealias b_2 = android.view.inputmethod.InputConnection
