/*
 * Progress callback: on each call whose argument is a multiple of optimalProgressInterval, it
 * raises scannedMediaFilesFlow by one, never beyond totalMediaFiles.
 */
package app.scan

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

class ProgressUpdater(
    val optimalProgressInterval: Int,
    val scannedMediaFilesFlow: MutableStateFlow<Int>,
    val totalMediaFiles: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i % optimalProgressInterval == 0) {
            if (scannedMediaFilesFlow.value < totalMediaFiles.element) {
                scannedMediaFilesFlow.value = scannedMediaFilesFlow.value + 1
            }
        }
    }
}
