/*
 * Handles a click on the delete button of a duplicate-file screen. It picks one group list from
 * the view model by `kind` and logs an analytics event named for that screen. It then writes
 * caller-owned state holders: either permanent deletion, with the button disabled, the delete
 * dialog opened and a reason text set, or the delete-option dialog. Every branch runs the same
 * steps, and only the list and the event name change.
 */
package app.duplicate.actions

import runtime.StateHolder
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import app.media2.MainViewModel
import app.ui3.AppUtils

import android.content.Context

/**
 * Each StateHolder is written here and read by the caller. `kind` 0 reads audioGroupTypeList, 1
 * docsGroupTypeList, 2 folderGroupTypeList, 3 photoGroupTypeList, 4 similarPhotoGroupTypeList and
 * 5 videoGroupTypeList. Any other value, negative ones included, reads otherGroupTypeList.
 */
class DeleteButtonClick(
    val viewModel: MainViewModel,
    val context: Context,
    val directDeletePermanentReason: StateHolder,
    val isToDeletePermanently: StateHolder,
    val isToDeActivateButton: StateHolder,
    val openDeleteDialog: StateHolder,
    val deleteOptionDialog: StateHolder,
    val kind: Int
) : Function0<Any?> {

    /**
     * Returns Unit. The state holders are set again on each click, so a later click with a changed
     * list can switch which dialog opens.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val groups = viewModel.audioGroupTypeList
                // The `&&` short-circuits, so an empty list never reaches isStorageLimitReached.
                // The flag then stays false and the option dialog opens.
                isToDeletePermanently.value = groups.isNotEmpty() && viewModel.isStorageLimitReached(groups)
                AppUtils.logAnalyticsEvent(context, "DuplicateAudio_Screen_Delete_Btn_Clk", null)
                // The cast to Boolean holds because the line above has just stored a Boolean in
                // this holder.
                if (isToDeletePermanently.value as Boolean) {
                    // Only this branch sets openDeleteDialog and the reason text.
                    // deleteOptionDialog is left as it was.
                    isToDeActivateButton.value = true
                    openDeleteDialog.value = true
                    // The reason is read from resources on each click, so it follows the current
                    // locale.
                    directDeletePermanentReason.value =
                        context.resources.getString(R.string.new_optimize_text7)
                } else {
                    // The button is re-enabled here, and openDeleteDialog and the reason text keep
                    // their earlier values.
                    isToDeActivateButton.value = false
                    deleteOptionDialog.value = true
                }
            }

            1 -> {
                val groups = viewModel.docsGroupTypeList
                isToDeletePermanently.value = groups.isNotEmpty() && viewModel.isStorageLimitReached(groups)
                AppUtils.logAnalyticsEvent(context, "DuplicateDocs_Screen_Delete_Btn_Clk", null)
                if (isToDeletePermanently.value as Boolean) {
                    isToDeActivateButton.value = true
                    openDeleteDialog.value = true
                    directDeletePermanentReason.value =
                        context.resources.getString(R.string.new_optimize_text7)
                } else {
                    isToDeActivateButton.value = false
                    deleteOptionDialog.value = true
                }
            }

            2 -> {
                val groups = viewModel.folderGroupTypeList
                isToDeletePermanently.value = groups.isNotEmpty() && viewModel.isStorageLimitReached(groups)
                AppUtils.logAnalyticsEvent(context, "DuplicateFolders_Screen_Delete_Btn_Clk", null)
                if (isToDeletePermanently.value as Boolean) {
                    isToDeActivateButton.value = true
                    openDeleteDialog.value = true
                    directDeletePermanentReason.value =
                        context.resources.getString(R.string.new_optimize_text7)
                } else {
                    isToDeActivateButton.value = false
                    deleteOptionDialog.value = true
                }
            }

            3 -> {
                val groups = viewModel.photoGroupTypeList
                isToDeletePermanently.value = groups.isNotEmpty() && viewModel.isStorageLimitReached(groups)
                AppUtils.logAnalyticsEvent(context, "DuplicatePhoto_Screen_Delete_Btn_Clk", null)
                if (isToDeletePermanently.value as Boolean) {
                    isToDeActivateButton.value = true
                    openDeleteDialog.value = true
                    directDeletePermanentReason.value =
                        context.resources.getString(R.string.new_optimize_text7)
                } else {
                    isToDeActivateButton.value = false
                    deleteOptionDialog.value = true
                }
            }

            4 -> {
                val groups = viewModel.similarPhotoGroupTypeList
                isToDeletePermanently.value = groups.isNotEmpty() && viewModel.isStorageLimitReached(groups)
                AppUtils.logAnalyticsEvent(context, "SimilarPhoto_Screen_Delete_Btn_Clk", null)
                if (isToDeletePermanently.value as Boolean) {
                    isToDeActivateButton.value = true
                    openDeleteDialog.value = true
                    directDeletePermanentReason.value =
                        context.resources.getString(R.string.new_optimize_text7)
                } else {
                    isToDeActivateButton.value = false
                    deleteOptionDialog.value = true
                }
            }

            5 -> {
                val groups = viewModel.videoGroupTypeList
                isToDeletePermanently.value = groups.isNotEmpty() && viewModel.isStorageLimitReached(groups)
                AppUtils.logAnalyticsEvent(context, "DuplicateVideo_Screen_Delete_Btn_Clk", null)
                if (isToDeletePermanently.value as Boolean) {
                    isToDeActivateButton.value = true
                    openDeleteDialog.value = true
                    directDeletePermanentReason.value =
                        context.resources.getString(R.string.new_optimize_text7)
                } else {
                    isToDeActivateButton.value = false
                    deleteOptionDialog.value = true
                }
            }

            else -> {
                // Any kind not matched above lands here, so a mistyped kind still acts on
                // otherGroupTypeList without failing.
                val groups = viewModel.otherGroupTypeList
                isToDeletePermanently.value = groups.isNotEmpty() && viewModel.isStorageLimitReached(groups)
                AppUtils.logAnalyticsEvent(context, "DuplicateOthers_Screen_Delete_Btn_Clk", null)
                if (isToDeletePermanently.value as Boolean) {
                    isToDeActivateButton.value = true
                    openDeleteDialog.value = true
                    directDeletePermanentReason.value =
                        context.resources.getString(R.string.new_optimize_text7)
                } else {
                    isToDeActivateButton.value = false
                    deleteOptionDialog.value = true
                }
            }
        }
    }

}
