/*
 * Restart callback that Compose calls to recompose the duplicate-video screen with the view model
 * and controller captured at the first composition.
 */
package videos

import androidx.compose.runtime.Composer
import app.media2.MainViewModel
import app.util.ComposeViewHelpers
import runtime.updateChangedFlags

/** Restart lambda of the duplicate-video results ([kind] 8): recomposes ComposeViewHelpers.duplicateVideosScreen. */
class ScreenRestart(
    private val viewModel: MainViewModel,
    private val navController: d2.z_2,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        check(kind == 8) { "unknown restart $kind" }
        // "or 1" sets the lowest bit of the saved changed mask, which Compose reads as forcing the
        // recomposition.
        ComposeViewHelpers.duplicateVideosScreen(viewModel, navController, composer, updateChangedFlags(changed or 1))
    }
}
