/*
 * Clears the first-launch flag, then loads the scanner's items with the given context and state
 * holder, passing true for both flags.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel

class ScanStartCoroutine(
    private val scanner: RecycleBinViewModel,
    private val context: Context,
    private val stateHolder: MutableState<Boolean>,
) {
    suspend fun run() {
        MainViewModel.isAppFirstLaunch.value = false
        scanner.loadItems(context, stateHolder, true, true)
    }
}
