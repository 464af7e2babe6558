/*
 * After waiting 100 ms, starts the SCAN_FOLDERS operation on the view model with the total
 * computed from the folder list. The scope argument is not used.
 */
package app.details

import app.item.AllFileDetailsData
import app.item.ScanAction
import app.media2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState as StateHolder
import sizes.SizeCalculator

class FolderScanDelay(
    val viewModel: MainViewModel,
    val folders: StateHolder<List<AllFileDetailsData>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100L)

        val feature = ScanAction.SCAN_FOLDERS
        // The total is read after the delay, so any change to the list made during the wait is
        // counted.
        val totalCount = SizeCalculator.totalSize(folders.value)

        viewModel.startOperation(feature, totalCount)
    }
}
