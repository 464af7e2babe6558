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
        val list = when (navigator.currentDestination?.route) {
            "MainScreenSimilarPhoto" -> ResultList.similarPhotos(viewModel)
            "MainScreenAudio" -> ResultList.audios(viewModel)
            "MainScreenVideo" -> ResultList.videos(viewModel)
            "MainScreenDocument" -> ResultList.documents(viewModel)
            "MainScreenWpData" -> ResultList.others(viewModel)
            "FolderResultScreen" -> ResultList.folders(viewModel)
            else -> ResultList.photos(viewModel)
        }
        val state = TrashMoveState.of(list.listType)
        DeleteButtonClick(
            viewModel, context, state.permanentReason, state.deletePermanently, state.deactivateButton,
            state.openDeleteDialog, state.deleteOptionDialog, list.actionKind ?: 6,
        ).invoke()
    }
}
