/*
 * Holds the navigation host's arguments so the composition can call it again and recompose the
 * host with the same values.
 */
package navigation

import W.W_2
import androidx.compose.runtime.Composer
import app.util.ComposeViewHelpers
import runtime.updateChangedFlags

/** Restart lambda of the app's navigation host ([kind] 0): recomposes ComposeViewHelpers.mainNavigationHost. */
class NavigationHostRestart(
    private val state: W_2,
    private val startDestination: String,
    private val navController: d2.z_2,
    private val initialRoute: String?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        check(kind == 0) { "unknown restart $kind" }
        // changed or 1 sets the lowest flag bit before updateChangedFlags, the bit Compose's
        // restart convention uses to force recomposition.
        ComposeViewHelpers.mainNavigationHost(state, startDestination, navController, initialRoute, composer, updateChangedFlags(changed or 1))
    }
}
