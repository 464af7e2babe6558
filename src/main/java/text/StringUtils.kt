package text

/** kotlin.text's replace and contains as the compiled code calls them (StringsKt). */
object StringUtils {
    /** String.replace(oldValue, newValue), case-sensitive. */
    @JvmStatic fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    /** CharSequence.contains(other, ignoreCase). */
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
