/*
 * Handles a delete-permanently click. It logs an analytics event chosen by kind and then sets up
 * shared Compose state for a confirmation dialog. The caller owns the four states. Each call hides
 * progress, sets the dialog message, marks the deletion as permanent and opens the dialog, in that
 * order. Only the logged event name depends on kind. MoveToTrashAction and TrashConfirmHandler
 * later read the permanent flag set here when they hand work to a helper.
 */
package app.duplicate.actions

import app.ui3.AppUtils
import app.ui3.MediaUris
import androidx.compose.runtime.MutableState
import android.content.Context
import android.net.Uri
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Implements () -> Unit, so an instance can be passed straight to a no-argument click callback.
 * The kind value is fixed at construction and picks only the analytics event name.
 */
class DeletePermanentAction(
    @JvmField val context: Context,
    @JvmField val directDeletePermanentReason: MutableState<String>,
    @JvmField val progressState: MutableState<Boolean>,
    @JvmField val isToDeletePermanently: MutableState<Boolean>,
    @JvmField val openDeleteDialog: MutableState<Boolean>,
    @JvmField val kind: Int
) : () -> Unit {
    /**
     * Kinds 0 to 5 stand for audio, documents, others, photo, similar photo and video, in that
     * order. Each branch runs the same four state writes.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val imagesUri: Uri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateAudio_DeletePermanent_Click", null)
                // Progress is switched off before any dialog state changes, so the dialog opened
                // by this click starts with no progress shown.
                progressState.value = false
                // The text comes from a string resource, so it follows the device's language
                // settings.
                directDeletePermanentReason.value =
                    context.getResources().getString(R.string.delete_permanently_message)
                // The permanent flag is set before the dialog flag. Whatever reacts to the dialog
                // opening therefore already finds permanent mode chosen.
                isToDeletePermanently.value = true
                openDeleteDialog.value = true
            }
            1 -> {
                val imagesUri2: Uri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateDocs_DeletePermanent_Click", null)
                progressState.value = false
                directDeletePermanentReason.value =
                    context.getResources().getString(R.string.delete_permanently_message)
                isToDeletePermanently.value = true
                openDeleteDialog.value = true
            }
            2 -> {
                val imagesUri3: Uri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateOthers_DeletePermanent_Click", null)
                progressState.value = false
                directDeletePermanentReason.value =
                    context.getResources().getString(R.string.delete_permanently_message)
                isToDeletePermanently.value = true
                openDeleteDialog.value = true
            }
            3 -> {
                val imagesUri4: Uri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicatePhoto_DeletePermanent_Click", null)
                progressState.value = false
                directDeletePermanentReason.value =
                    context.getResources().getString(R.string.delete_permanently_message)
                isToDeletePermanently.value = true
                openDeleteDialog.value = true
            }
            4 -> {
                val imagesUri5: Uri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "SimilarPhoto_DeletePermanent_Click", null)
                progressState.value = false
                directDeletePermanentReason.value =
                    context.getResources().getString(R.string.delete_permanently_message)
                isToDeletePermanently.value = true
                openDeleteDialog.value = true
            }
            5 -> {
                val imagesUri6: Uri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateVideo_DeletePermanent_Click", null)
                progressState.value = false
                directDeletePermanentReason.value =
                    context.getResources().getString(R.string.delete_permanently_message)
                isToDeletePermanently.value = true
                openDeleteDialog.value = true
            }
            else -> {
                val imagesUri7: Uri = MediaUris.imagesUri
                AppUtils.logAnalyticsEvent(context, "DuplicateOthers_DeletePermanent_Click", null)
                progressState.value = false
                directDeletePermanentReason.value =
                    context.getResources().getString(R.string.delete_permanently_message)
                isToDeletePermanently.value = true
                openDeleteDialog.value = true
            }
        }
    }
}
