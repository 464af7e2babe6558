/*
 * Publishes the scanner as RecycleBinViewModel.instance, then runs ScanStartCoroutine on the IO
 * dispatcher. After that finishes, it calls d_2.O with the context back on the caller's
 * dispatcher.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media2.RecycleBinViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatcherCoroutine(
    private val scanner: RecycleBinViewModel,
    private val context: Context,
    private val stateHolder: MutableState<Boolean>,
) {
    suspend fun run() {
        RecycleBinViewModel.instance = scanner
        withContext(Dispatchers.IO) {
            ScanStartCoroutine(scanner, context, stateHolder).run()
        }
        com.bumptech.glide.d_2.O(context)
    }
}
