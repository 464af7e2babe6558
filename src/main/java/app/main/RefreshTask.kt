/*
 * Refreshes the home storage figures off the main thread and publishes them through the view
 * model's states.
 */
package app.main

import android.os.Environment
import android.os.StatFs
import app.media2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The refresh the main screen runs when it starts again after MainViewModel.refreshOnStart was
 * set: reads the shared storage's total and free bytes into the view model (the home storage card).
 * [completion] is the compiled frame's continuation slot.
 */
class RefreshTask(
    private val viewModel: MainViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // StatFs queries the file system, so it runs on the IO dispatcher rather than the
        // caller's.
        withContext(Dispatchers.IO) {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            viewModel.totalDeviceSize.value = stat.totalBytes
            // availableBytes counts only the space free to apps, so it can be lower than the truly
            // free space.
            viewModel.freeDeviceSize.value = stat.availableBytes
        }
    }
}
