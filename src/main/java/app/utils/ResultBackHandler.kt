package app.utils

import android.content.Context
import androidx.navigation.NavHostController
import app.media2.MainViewModel
import app.ui.UiHelpers

/**
 * Back on a scan result screen: leaves it as its top bar's back arrow does
 * (UiHelpers.navigateToResultOrHome). [caseId] is the call site's number.
 */
class ResultBackHandler(
    private val navController: NavHostController,
    private val screenID: String,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        UiHelpers.navigateToResultOrHome(navController, screenID, viewModel, context)
    }
}
