/*
 * Passes label to S1_2.b in one of two styles chosen by kind. Kind 0 uses currentTheme.primary,
 * DetailsComposables.fontFamily, a size from a.a_2.x(14) and a modifier from a_2.o. Any other kind
 * uses currentTheme.buttonTextColor, the font_semibold family, a.a_2.x(17), a built text style and
 * no modifier. Both use textAlign c1.k_2(3).
 */
package app.settings

import S.S1_2
import W.Composer
import app.ui3.DetailsComposables
import j0.Modifier
import theme.AppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class ThemedComposableLambda(
    private val currentTheme: AppTheme,
    private val label: String,
    private val kind: Int
) : (Any?, Composer, Int) -> Unit {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the masked flags equal 16 and the composer is skipping, the group is
                // skipped and S1_2.b is not called.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.o(Modifier, 16f, 0.0f, 1f, 0.0f, 10)
                    val fontFamily = DetailsComposables.fontFamily
                    val fontSize = a.a_2.x(14)
                    val textAlign = c1.k_2(3)
                    S1_2.b(
                        label, modifier, currentTheme.primary, fontSize, null, fontFamily, 0L, null, textAlign,
                        0L, 0, false, 0, 0, null, composer, 1575984, 0, 130480
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The semibold font is resolved from its resource on every call that is not
                    // skipped.
                    val fontFamily = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold))
                    val fontSize = a.a_2.x(17)
                    val textStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
                    val textAlign = c1.k_2(3)
                    S1_2.b(
                        label, null, currentTheme.buttonTextColor, fontSize, null, fontFamily, 0L, null, textAlign,
                        0L, 0, false, 0, 0, textStyle, composer, 3078, 0, 64946
                    )
                }
            }
        }
    }
}
