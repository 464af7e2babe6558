package P1

/** androidx.emoji2.text.FontRequestEmojiCompatConfig under R8's name. */
typealias t_2 = androidx.emoji2.text.FontRequestEmojiCompatConfig
