/*
 * Works out which result list the current navigation route shows, reads that list's delete-dialog
 * states and runs a DeleteButtonClick built from them. The banner's delete therefore acts on the
 * list of the screen the user is on.
 */
package app.actions

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import app.details.ResultList
import app.details.TrashMoveState
import app.duplicate.actions.DeleteButtonClick
import app.media2.MainViewModel
import app.ui3.AppPreferences

/**
 * The Delete banner of the file-details body: DeleteButtonClick for the result list shown by the
 * current route (MainScreenPhoto, MainScreenAudio, ...), on the delete dialogs' states of that
 * list's TrashMoveState.
 */
class InfoBannerClickAction(
    private val viewModel: MainViewModel,
    private val prefs: AppPreferences,
    private val context: Context,
    private val activity: Activity,
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        // The routes of the result lists in the order of their cases (ResultList.case).
        val routes = listOf(
            "MainScreenAudio", "MainScreenDocument", "FolderResultScreen", "BlurryDataGridScreen", "MainScreenPhoto",
            "MainScreenSimilarPhoto", "MainScreenVideo", "MainScreenWpData",
        )
        // A route that is not in the list, or a missing destination, gives index -1, which falls
        // back to case 4, MainScreenPhoto. For example, MainScreenVideo gives case 6.
        val list = ResultList.ofCase(viewModel, routes.indexOf(navigator.currentDestination?.route).let { if (it < 0) 4 else it })
        val state = TrashMoveState.of(list.listType)
        // A list with no action kind uses 6. The click is built and run on the spot, not kept.
        DeleteButtonClick(
            viewModel, context, state.permanentReason, state.deletePermanently, state.deactivateButton,
            state.openDeleteDialog, state.deleteOptionDialog, list.actionKind ?: 6,
        ).invoke()
    }
}
