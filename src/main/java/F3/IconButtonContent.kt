/*
 * Composable content that draws the open-in-new icon, tinted with the theme's icon colour and
 * described as "Open with".
 */
package F3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import runtime.composeWith

/**
 * The icon of the preview dialog's "open with" button (cases 19 and 20: the list and the grid
 * preview), tinted with the theme's icon colour.
 */
class IconButtonContent(private val theme: AppTheme, private val case: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when no parameter changed, so if skipping is allowed
        // the icon stays as it was last drawn.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer, 0) {
            // The bits of iconColor are used as the Color's packed ULong value; no ARGB int
            // conversion takes place.
            Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = "Open with", tint = Color(theme.iconColor.toULong()))
        }
    }
}
