/*
 * Draws an option label whose text is a selection-limit mode's enum name in sentence case, styled
 * with the theme's text colour and a semibold font resource.
 */
package settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.media2.SelectionLimitType
import app.theme.AppTheme
import app.theme.AppThemeColors
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The title of one of the limit sheet's options in the scheme's text colour: [kind] 8 the count
 * option, 9 and 10 the size option.
 */
class ThemedLabel(private val theme: AppTheme, private val kind: Int) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The caller's flags pass through, and composeWith adds the force bit, so the label is redrawn
     * whenever the caller recomposes.
     */
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        // Any kind other than 8 shows SIZE.
        val mode = if (kind == 8) SelectionLimitType.COUNT else SelectionLimitType.SIZE
        // The name is lowercased and its first character then upper-cased, so COUNT becomes
        // "Count" and SIZE becomes "Size".
        Text(
            text = mode.name.lowercase().replaceFirstChar { it.uppercase() },
            color = (theme as AppThemeColors).textColor,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.font_semibold)),
        )
    }
}
