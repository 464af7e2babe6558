package app.filter

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.ui3.AppPreferences

/**
 * The badge on the home storage card's trash row: a dot while the trash holds files
 * (AppPreferences.isTrashEmpty). [kind] tells the call sites apart.
 */
class ExcludeTypeContent(
    private val prefs: AppPreferences,
    private val context: Context,
    private val colors: AppTheme,
    private val kind: Int,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        if (!prefs.isTrashEmpty(context)) {
            Badge(containerColor = (colors as AppThemeColors).accentColor)
        }
    }
}
