/*
 * Waits 100 milliseconds, then asks the main view model to load duplicate-audio feature data,
 * passing the total size computed from the current audio list.
 */
package app.duplicate.actions

import app.item.FeatureType
import app.media.MediaUtils
import app.media2.MainViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun duplicateAudiosCoroutine(
    viewModel: MainViewModel,
    audioState: MutableState<*>
) {
    delay(100)
    viewModel.loadFeatureData(
        FeatureType.DUPLICATE_AUDIOS,
        MediaUtils.totalSize(audioState.value as List<Any?>)
    )
}
