/*
 * Wraps a navigation step as a no-argument function, so a click handler can later send the stored
 * NavController, route title, view model and context to UiHelpers.navigateToResultOrHome.
 */
package app.ui3

import android.content.Context
import androidx.navigation.NavController
import app.media2.MainViewModel
import app.ui.UiHelpers

class NavigateLambda(
    private val navController: NavController,
    private val routeTitle: String?,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        if (kind == 0) {
            UiHelpers.navigateToResultOrHome(navController, routeTitle, viewModel, context)
        } else {
            UiHelpers.navigateToResultOrHome(navController, routeTitle, viewModel, context)
        }
    }
}
