package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import runtime.composeWith

/**
 * Texts of the settings screen in the scheme [theme]; [case] 18: the app's name, the headline of
 * the about row at the end of the list.
 */
class ModelContent(private val theme: AppThemeColors, private val case: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (case) {
            18 -> composeWith(composer, 0) {
                Text(stringResource(R.string.app_name), color = theme.textColor, fontSize = 16.sp)
            }
            else -> throw IllegalArgumentException("no body for case $case")
        }
    }
}
