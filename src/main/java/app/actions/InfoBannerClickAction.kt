package app.actions

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import app.details.ResultList
import app.details.moveResultsToTrash
import app.media2.MainViewModel
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The bottom action of the file-details body: moves the selected files of the result list shown
 * by the current route (MainScreenPhoto, MainScreenAudio, ...) to the trash; with nothing selected
 * it only says so.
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
            "BlurryDataGridScreen" -> ResultList.blurry(viewModel)
            else -> ResultList.photos(viewModel)
        }
        if (list.selectedFiles.isEmpty()) {
            val none = context.resources.getStringArray(R.array.textForNoFilesSelected)[0]
            Toast.makeText(context, "0 $none", Toast.LENGTH_SHORT).show()
        } else {
            viewModel.moveResultsToTrash(activity, prefs, list)
        }
    }
}
