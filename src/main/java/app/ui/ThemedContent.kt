/*
 * Draws one label whose text is chosen by kind and whose colour comes from the theme. It is
 * packaged as a function object of shape (BoxScope, Composer, Int), so it can be handed to slots
 * typed that way instead of as a composable lambda. The theme must be an AppThemeColors, or the
 * cast inside throws.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * A label in the theme's content colour for a badged box: [kind] 8 is the home storage card's
 * trash row ("Trash"); any other kind the settings label. A compiled-shape BoxScope slot
 * (scope, composer, changed).
 */
class ThemedContent(private val colors: AppTheme, private val kind: Int) : (BoxScope, Composer, Int) -> Unit {
    /**
     * composeWith runs the body under the given composer and changed mask. The scope goes unused,
     * and only kind exactly 8 picks the trash string, so 7 or 9 both give settings.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composeWith(composer, changed) {
        Text(
            stringResource(if (kind == 8) R.string.trash else R.string.settings),
            color = (colors as AppThemeColors).contentColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.font_medium)),
        )
    }
}
