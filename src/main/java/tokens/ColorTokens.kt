/*
 * Reads the roles through reflection when the object first loads, so a missing class or getter
 * throws at that point.
 */
package tokens

/**
 * material3's TopAppBarSmallTokens color roles as the compiled code holds them: each is the
 * ColorSchemeKeyTokens role's ordinal + 1 (R8's unboxed enum).
 */
object ColorTokens {
    private val smallTokens = Class.forName("androidx.compose.material3.tokens.TopAppBarSmallTokens")
    private val instance = smallTokens.getField("INSTANCE").get(null)

    @JvmField val titleToken: Int = role("getHeadlineColor")
    @JvmField val scrolledContainerToken: Int = role("getOnScrollContainerColor")
    @JvmField val navigationIconToken: Int = role("getLeadingIconColor")
    @JvmField val actionIconToken: Int = role("getTrailingIconColor")

    /**
     * The first enum constant gives 1 and the second gives 2. smallTokens and instance must stay
     * declared above the role fields, which read them during initialization.
     */
    private fun role(getter: String): Int = (smallTokens.getMethod(getter).invoke(instance) as Enum<*>).ordinal + 1
}
