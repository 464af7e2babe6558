/*
 * A suspending task that waits 100 ms, adds up the size of every file in the selected-files state
 * and reports the total to the main view model as the recycle-bin feature size.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.item.FeatureType
import app.item.RecycleBinFile
import app.media2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RecycleBinSizeCollector(
    private val viewModel: MainViewModel,
    private val selectedFilesState: MutableState<List<RecycleBinFile>>
) : suspend (CoroutineScope) -> Unit {
    /** The form the compiled coroutine builds it in, with its continuation (null: none). */
    constructor(
        viewModel: MainViewModel,
        selectedFilesState: MutableState<List<RecycleBinFile>>,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, selectedFilesState)


    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read after the delay, so the list as it stands at that moment is summed.
        // For example, files of 100 and 250 bytes report 350, and an empty list reports 0.
        delay(100L)
        var totalSize = 0L
        if (selectedFilesState.value.isNotEmpty()) {
            for (file in selectedFilesState.value) {
                totalSize += file.size
            }
        }
        viewModel.updateFeatureSize(FeatureType.RECYCLE_BIN, totalSize)
    }
}
