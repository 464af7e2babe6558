/*
 * Handles a Boolean result. When it is true it calls openAllFilesAccessSettings with the context,
 * and in either case it then hides the dialog by setting the shared state to false.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.openAllFilesAccessSettings

class StoragePermissionResultHandler(
    val caseIndex: Int,
    val isToShowStoragePermissionDialog: MutableState<Boolean>,
    val context: Context
) : Function1<Boolean, Unit> {
    override fun invoke(isGranted: Boolean) {
        // Both caseIndex branches run identical steps.
        when (caseIndex) {
            0 -> {
                if (isGranted) {
                    openAllFilesAccessSettings(context)
                }
                isToShowStoragePermissionDialog.value = false
            }
            else -> {
                if (isGranted) {
                    openAllFilesAccessSettings(context)
                }
                isToShowStoragePermissionDialog.value = false
            }
        }
    }
}
