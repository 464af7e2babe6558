package B1

/** emoji2's SpannableBuilder. */
typealias f_2 = androidx.emoji2.text.SpannableBuilder
