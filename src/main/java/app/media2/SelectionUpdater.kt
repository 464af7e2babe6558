/*
 * Selects every listed bin file when force is true, or clears all selections otherwise. It
 * rebuilds selectedItems and totalSize from scratch, refreshes the summary text, and passes the
 * list copy to UsageState on the main thread.
 */
package app.media2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectionUpdater(private val viewModel: RecycleBinViewModel, private val force: Boolean, private val context: Context) {
    suspend fun run() {
        viewModel.selectedItems.clear()
        val fileList = viewModel.itemsLiveData.value.orEmpty()
        val files = ArrayList(fileList)
        // The total is reset before summing, so files of 100 and 250 bytes give 350 rather than
        // adding to an old total.
        viewModel.totalSize = 0

        if (force) {
            for (file in files) {
                file.isSelected.value = true
                viewModel.totalSize += file.fileSize
            }
            viewModel.selectedItems.addAll(files)
        } else {
            for (file in files) {
                file.isSelected.value = false
            }
        }

        viewModel.progressFlow.value = force
        viewModel.selectionModeState.value = force
        RecycleBinViewModel.updateSummary(viewModel, viewModel.totalSize, context, viewModel.selectedItems)
        withContext(Dispatchers.Main) {
            UsageState(viewModel, files)
        }
    }
}
