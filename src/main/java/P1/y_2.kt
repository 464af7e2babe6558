package P1

/** androidx.emoji2.text.EmojiSpan under R8's name. */
typealias y_2 = androidx.emoji2.text.EmojiSpan
