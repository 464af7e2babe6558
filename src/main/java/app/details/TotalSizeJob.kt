/*
 * Suspending job that waits 100 ms, then sums byteSize over the current items. It reports that
 * total to the view model as BLURRY_PHOTOS data.
 */
package app.details

import androidx.compose.runtime.State
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.media2.MainViewModel
import kotlinx.coroutines.delay

class TotalSizeJob(
    val viewModel: MainViewModel,
    val itemsState: State<List<AllFileDetailsData>>
) {
    suspend fun invoke() {
        delay(100)
        val featureType = FeatureType.BLURRY_PHOTOS
        val actualSize = itemsState.value.sumOf { it.byteSize }
        viewModel.loadFeatureData(featureType, actualSize)
    }
}
