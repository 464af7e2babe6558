package A

import androidx.emoji2.text.DefaultEmojiCompatConfig

/** Compose foundation's gestures Orientation. */
typealias w0_2 = androidx.compose.foundation.gestures.Orientation

/** emoji2's DefaultEmojiCompatConfigHelper (the pre-API 28 signature helper). */
typealias E0_2 = DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper

/** A new DefaultEmojiCompatConfigHelper; [kind] is the merged-class tag the code passes and selects nothing. */
fun E0_2(kind: Int): DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper =
    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
