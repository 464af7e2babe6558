/*
 * Calls the view model's loadItems with the context, a new Compose state set to false and two
 * false flags.
 */
package app.scan

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.media2.RecycleBinViewModel

class PermissionStateJob(
    private val permissionChecker: RecycleBinViewModel,
    private val context: Context
) {
    suspend fun run() {
        val flag = mutableStateOf(false)
        permissionChecker.loadItems(context, flag, false, false)
    }
}
