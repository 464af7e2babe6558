/*
 * Supplies the body of a button row as a composable function of RowScope, showing the given label
 * in the semibold font. kind selects the colour: 0 takes outlinedButtonTextColor from
 * LocalAppTheme, and any other value takes buttonTextColor. The two paths otherwise differ only in
 * a few fixed arguments and group keys. The font size comes from dimension resources, chosen by
 * the isLarge and isExpanded flags.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.shared.dimenToSp
import app.ui.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class OutlinedButtonLambda(
    private val isLarge: Boolean,
    private val isExpanded: Boolean,
    private val label: String,
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if (kind == 0) {
            // When the masked changed bits equal 16 and the composer reports it may skip, the
            // previous output is kept by skipping to the end of the group instead of running the
            // body again.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val color = composer.consume(LocalAppTheme).outlinedButtonTextColor
                val fontFamily = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold))
                val fontSize: Long
                // text_size_button applies only when both flags are false; for example, isLarge
                // false with isExpanded true takes the text_size_small branch.
                if (!isLarge && !isExpanded) {
                    composer.startReplaceableGroup(-542927099)
                    fontSize = dimenToSp(R.dimen.text_size_button, composer, 4294967296L, false)
                } else {
                    composer.startReplaceableGroup(-542929307)
                    fontSize = dimenToSp(R.dimen.text_size_small, composer, 4294967296L, false)
                }
                S.S1_2.b(label, null, color, fontSize, null, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 3120,
                    120754)
            }
        } else {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val color = composer.consume(LocalAppTheme).buttonTextColor
                val fontFamily = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold))
                val fontSize: Long
                if (!isLarge && !isExpanded) {
                    composer.startReplaceableGroup(-542887963)
                    fontSize = dimenToSp(R.dimen.text_size_button, composer, 4294967296L, false)
                } else {
                    composer.startReplaceableGroup(-542890171)
                    fontSize = dimenToSp(R.dimen.text_size_small, composer, 4294967296L, false)
                }
                S.S1_2.b(label, null, color, fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 0, 3072,
                    122802)
            }
        }
    }
}
