/*
 * Wraps one bin reload as a suspending step; every call passes a fresh false state and the same
 * fixed flags to loadItems.
 */
package app.scan

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.media2.RecycleBinViewModel

/** Reloads the recycle bin's list after files were deleted or restored. */
class RefreshRecycleBinCoroutine(
    private val viewModel: RecycleBinViewModel,
    private val context: Context
) {
    suspend fun run() {
        viewModel.loadItems(context, mutableStateOf(false), false, true)
    }
}
