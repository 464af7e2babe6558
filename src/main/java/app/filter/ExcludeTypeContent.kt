package app.filter

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composer
import app.theme.AppTheme
import app.theme.AppThemeColors
import app.ui3.AppPreferences
import runtime.composeWith

/**
 * The badge on the home storage card's trash row: a dot while the trash holds files
 * (AppPreferences.isTrashEmpty). [kind] tells the call sites apart. A compiled-shape BoxScope slot
 * (scope, composer, changed).
 */
class ExcludeTypeContent(
    private val prefs: AppPreferences,
    private val context: Context,
    private val colors: AppTheme,
    private val kind: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composeWith(composer, changed) {
        if (!prefs.isTrashEmpty(context)) {
            Badge(containerColor = (colors as AppThemeColors).accentColor)
        }
    }
}
