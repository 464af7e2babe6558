/*
 * Exposes the color-scheme composition local, and turns a token number into a packed color by
 * calling the library's fromToken reflectively.
 */
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import S.P_2

/**
 * material3 ColorSchemeKt as compiled code reads it: localScheme = LocalColorScheme, colorForToken =
 * ColorScheme.fromToken(token) for a color role token given as its ordinal + 1 (R8's unboxed enum).
 */
object LocalContentColor {
    @JvmField val localScheme: ProvidableCompositionLocal<ColorScheme> = P_2.a

    /**
     * enumConstants lists the constants in declaration order, which is their ordinal order.
     */
    private val tokens: Array<out Any> = Class.forName("androidx.compose.material3.tokens.ColorSchemeKeyTokens").enumConstants
    private val fromToken = Lowered(
        "androidx.compose.material3.ColorSchemeKt", "fromToken", ColorScheme::class.java,
        Class.forName("androidx.compose.material3.tokens.ColorSchemeKeyTokens"),
    )

    /**
     * The index is token - 1, so token 1 gives the constant with ordinal 0. A token of 0, or one
     * above the constant count, throws ArrayIndexOutOfBoundsException. The returned Long is a
     * packed Color.
     */
    @JvmStatic
    fun colorForToken(scheme: ColorScheme, token: Int): Long = fromToken.call(scheme, tokens[token - 1]) as Long
}
