package widgets

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.theme.AppThemeColors
import runtime.composeWith

/**
 * Texts of the settings screen that read the app's package; [case] 6: the installed version
 * ("v" and the version name), the supporting line of the about row.
 */
class ContextModelContent(private val case: Int, private val context: Context, private val theme: AppThemeColors) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (case) {
            6 -> {
                val version = "v" + context.packageManager.getPackageInfo(context.packageName, 0).versionName
                composeWith(composer, 0) { Text(version, color = theme.secondaryTextColor, fontSize = 14.sp) }
            }
            else -> throw IllegalArgumentException("no body for case $case")
        }
    }
}
