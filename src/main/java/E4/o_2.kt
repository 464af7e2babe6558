package E4

/** kotlin.text.StringsKt under R8's name (the members the code calls). */
object o_2 {
    /** CharSequence.contains(other, ignoreCase = false). */
    @JvmStatic
    fun Z(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    /** String.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun m0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
