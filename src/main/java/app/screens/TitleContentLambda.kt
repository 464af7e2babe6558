/*
 * A composable title slot for a top bar. The title's text comes from a string resource id looked
 * up through the held context, drawn on one line in the theme's text colour.
 */
package app.screens

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.common.TitleModel
import app.theme.AppTheme
import app.theme.AppThemeColors
import runtime.composeWith

/** A top bar's title slot: [title]'s text, read through [context], in the theme's text colour. */
class TitleContentLambda(
    private val title: TitleModel,
    private val context: Context,
    private val theme: AppTheme,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        // titleRes is resolved with getString, so an id that is not a string resource throws
        // Resources.NotFoundException; long titles end in an ellipsis.
        Text(
            context.getString(title.titleRes),
            color = (theme as AppThemeColors).textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
