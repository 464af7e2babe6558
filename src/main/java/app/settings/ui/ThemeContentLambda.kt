/*
 * Draws the Cancel label inside a row slot. The text is semibold, 16 sp, in the app's semibold
 * font, and takes its colour from the theme's text colour on each composition.
 */
package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * The label of a sheet's left (outlined) button, "Cancel", in the theme's text colour. [kind]
 * tells the call sites apart. A compiled-shape RowScope slot (scope, composer, changed).
 */
class ThemeContentLambda(private val settings: AppTheme, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    /**
     * The incoming changed bits are handed to composeWith unchanged. Neither scope nor kind is
     * read, so every instance shows the same label.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer, changed) {
        // settings must also be an AppThemeColors. Otherwise the cast throws when the label is
        // composed, not when the object is built.
        Text(
            stringResource(R.string.cancel),
            color = (settings as AppThemeColors).textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
        )
    }
}
