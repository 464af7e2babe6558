/*
 * Renders a top bar title as a composable lambda. invoke hands the caller's composer and changed
 * mask to composeWith, which runs a single Text with the title, the theme's text colour, 20 sp
 * semibold type, one line and an ellipsis.
 */
package util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.AppThemeColors
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** A top bar's title: the text [title] holds, on one line in the scheme's text colour ([kind] 0). */
class TopBarTitle(private val title: kotlin.jvm.internal.w_2, private val theme: AppTheme, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        // A null c gives an empty title, not the text "null". The theme must be an AppThemeColors,
        // or the cast throws ClassCastException.
        Text(
            text = (title.c ?: "").toString(),
            color = (theme as AppThemeColors).textColor,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
