/*
 * Runs a move-to-trash click. It logs an analytics event chosen by kind and closes the dialog
 * through dialogState. It then passes the view model, context, preferences and the current
 * permanent-deletion flag to a helper picked by the same kind. The flag is read when the click
 * happens, not when the object is built. So whatever DeletePermanentAction or another writer last
 * stored in isToDeletePermanently decides the mode the helper receives.
 */
package app.duplicate.actions

import cards.CardWrapper
import app.photo.ui.ComposeUtils
import app.ui2.UiHelper
import app.ui3.AppPreferences
import app.ui3.AppUtils
import app.ui3.MediaUris
import app.ui.UiHelpers
import app.media2.MainViewModel
import app.util.ComposeViewHelpers
import android.content.Context
import androidx.compose.runtime.MutableState
import com.bumptech.glide.d_2

/**
 * Implements () -> Unit, so it can serve directly as a no-argument click callback. The kind value
 * fixes both the event name and the helper that is called.
 */
class MoveToTrashAction(
    @JvmField val kind: Int,
    @JvmField val item: AppPreferences,
    @JvmField val dialogState: MutableState<Boolean>,
    @JvmField val isToDeletePermanently: MutableState<Boolean>,
    @JvmField val viewModel: MainViewModel,
    @JvmField val context: Context
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 5 follow the same order as DeletePermanentAction: audio, documents, others,
        // photo, similar photo, video.
        when (kind) {
            0 -> {
                val imagesUri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateAudio_MoveToTrash_Click", null)
                // The dialog flag is cleared before the helper runs. The dialog is therefore
                // already closed even if the helper call throws.
                dialogState.value = false
                // The cast reads the flag at click time. For example, after DeletePermanentAction
                // has run, this passes true.
                UiHelper.openAudioDuplicates(
                    viewModel,
                    context,
                    item,
                    isToDeletePermanently.value as Boolean
                )
            }

            1 -> {
                val imagesUri2 = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateDocs_MoveToTrash_Click", null)
                dialogState.value = false
                d_2.R(
                    viewModel,
                    context,
                    item,
                    isToDeletePermanently.value as Boolean
                )
            }

            2 -> {
                val imagesUri3 = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateOthers_MoveToTrash_Click", null)
                dialogState.value = false
                UiHelpers.startFolderScan(
                    viewModel,
                    context,
                    item,
                    isToDeletePermanently.value as Boolean
                )
            }

            3 -> {
                val imagesUri4 = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicatePhoto_MoveToTrash_Click", null)
                dialogState.value = false
                CardWrapper.moveDuplicatePhotosToTrash(
                    viewModel,
                    context,
                    item,
                    isToDeletePermanently.value as Boolean
                )
            }

            4 -> {
                val imagesUri5 = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "SimilarPhoto_MoveToTrash_Click", null)
                dialogState.value = false
                ComposeUtils.moveSimilarPhotosToTrash(
                    viewModel,
                    context,
                    item,
                    isToDeletePermanently.value as Boolean
                )
            }

            5 -> {
                val imagesUri6 = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateVideo_MoveToTrash_Click", null)
                dialogState.value = false
                ComposeViewHelpers.moveDuplicateVideosToTrash(
                    viewModel,
                    context,
                    item,
                    isToDeletePermanently.value as Boolean
                )
            }

            else -> {
                // Any kind outside 0 to 5 logs the same event as kind 2 but calls a different
                // helper than kind 2 does.
                val imagesUri7 = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateOthers_MoveToTrash_Click", null)
                dialogState.value = false
                d_2.S(
                    viewModel,
                    context,
                    item,
                    isToDeletePermanently.value as Boolean
                )
            }
        }
    }
}
