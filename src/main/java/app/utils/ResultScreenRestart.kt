package app.utils

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.media2.MainViewModel
import app.ui.UiHelpers
import runtime.updateChangedFlags

/** Restart lambda of a scan result screen, UiHelpers.ShowScreenByIdentifier. */
class ResultScreenRestart(
    private val screenID: String,
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        UiHelpers.ShowScreenByIdentifier(updateChangedFlags(flags or 1), composer, viewModel, navController, screenID)
    }
}
