/*
 * Stops a scan or opens the folder-select screen whenever invoke runs, with caseIndex choosing
 * which. The cases come in pairs that run the same code: 0/1, 2/3, 4/5, 6/7, 8/9, 10/11, 12/13,
 * and 14 together with every other value. Scan cases first call the matching stop method on the
 * shared MainViewModel with the stored context. They then call c_2.Z with navController,
 * "HomeScreen", a screen-name string and a flag, and finish with c_2.i0 or c_2.j0 on the activity.
 */
package app.duplicate.actions

import android.app.Activity
import android.content.Context
import app.media2.MainViewModel
import app.ui.UiHelpers
import com.bumptech.glide.c_2
import d2.z_2
import v4.a_2

/**
 * caseIndex is a val read on each call, so one instance always runs the same branch.
 */
class HomeNavigationAction(
    private val navController: z_2,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val activity: Activity?,
    private val caseIndex: Int
) : a_2 {

    /**
     * Every branch returns right after its last call, so only one branch's calls run per invoke.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                viewModel.stopDuplicateScanningAudio(context)
                c_2.Z(navController, "HomeScreen", "MainScreenAudio", true)
                // Only cases 0, 1, 8 and 9 check activity for null before c_2.i0; the other cases
                // pass the nullable activity straight on.
                if (activity != null) {
                    c_2.i0(activity)
                }
                return
            }

            1 -> {
                viewModel.stopDuplicateScanningAudio(context)
                c_2.Z(navController, "HomeScreen", "MainScreenAudio", true)
                if (activity != null) {
                    c_2.i0(activity)
                }
                return
            }

            2 -> {
                viewModel.stopDuplicateScanningDocuments(context)
                c_2.Z(navController, "HomeScreen", "MainScreenDocument", true)
                c_2.i0(activity)
                return
            }

            3 -> {
                viewModel.stopDuplicateScanningDocuments(context)
                c_2.Z(navController, "HomeScreen", "MainScreenDocument", true)
                c_2.i0(activity)
                return
            }

            4 -> {
                // Cases 4 and 5 stop no scan here: UiHelpers.openFolderSelectScreen gets the
                // navController, view model and context, and c_2.j0 follows instead of c_2.i0.
                UiHelpers.openFolderSelectScreen(navController, viewModel, context)
                c_2.j0(activity)
                return
            }

            5 -> {
                UiHelpers.openFolderSelectScreen(navController, viewModel, context)
                c_2.j0(activity)
                return
            }

            6 -> {
                viewModel.stopDuplicateScanningBlurryImages(context)
                c_2.Z(navController, "HomeScreen", "BlurryDataGridScreen", true)
                c_2.i0(activity)
                return
            }

            7 -> {
                viewModel.stopDuplicateScanningBlurryImages(context)
                c_2.Z(navController, "HomeScreen", "BlurryDataGridScreen", true)
                c_2.i0(activity)
                return
            }

            8 -> {
                viewModel.stopDuplicateScanningImages(context)
                c_2.Z(navController, "HomeScreen", "MainScreenPhoto", true)
                if (activity != null) {
                    c_2.i0(activity)
                }
                return
            }

            9 -> {
                viewModel.stopDuplicateScanningImages(context)
                c_2.Z(navController, "HomeScreen", "MainScreenPhoto", true)
                if (activity != null) {
                    c_2.i0(activity)
                }
                return
            }

            10 -> {
                viewModel.stopDuplicateScanningSimilarImages(context)
                // Unlike every other c_2.Z call here, the similar-photo cases pass false as the
                // last argument.
                c_2.Z(navController, "HomeScreen", "MainScreenSimilarPhoto", false)
                c_2.i0(activity)
                return
            }

            11 -> {
                viewModel.stopDuplicateScanningSimilarImages(context)
                c_2.Z(navController, "HomeScreen", "MainScreenSimilarPhoto", false)
                c_2.i0(activity)
                return
            }

            12 -> {
                viewModel.stopDuplicateScanningVideos(context)
                c_2.Z(navController, "HomeScreen", "MainScreenVideo", true)
                c_2.i0(activity)
                return
            }

            13 -> {
                viewModel.stopDuplicateScanningVideos(context)
                c_2.Z(navController, "HomeScreen", "MainScreenVideo", true)
                c_2.i0(activity)
                return
            }

            14 -> {
                viewModel.stopDuplicateScanningWhatsAppMedia(context)
                c_2.Z(navController, "HomeScreen", "MainScreenWpData", true)
                // The WhatsApp cases, like the folder-select ones, finish with c_2.j0 rather than
                // c_2.i0.
                c_2.j0(activity)
                return
            }

            else -> {
                // Reached for caseIndex 15 and for any value outside 0 to 14, including negatives,
                // all of which take the WhatsApp stop path.
                viewModel.stopDuplicateScanningWhatsAppMedia(context)
                c_2.Z(navController, "HomeScreen", "MainScreenWpData", true)
                c_2.j0(activity)
                return
            }
        }
    }
}
