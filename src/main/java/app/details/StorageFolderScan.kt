/*
 * Rebuilds viewModel.storageFolders from the top-level directories of external storage and then
 * calls onStorageFoldersLoaded. The scope argument is not used.
 */
package app.details

import android.os.Environment
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import kotlinx.coroutines.CoroutineScope

class StorageFolderScan(
    val viewModel: MainViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val directory = Environment.getExternalStorageDirectory()
        // Visible top-level folders, without the Android system folder
        val dirs = directory.listFiles()?.filter {
            it.isDirectory && !it.isHidden && it.name != "Android" && it.name != "android"
        } ?: emptyList()

        // The list is cleared before adding, so repeated scans don't duplicate entries.
        viewModel.storageFolders.clear()
        dirs.forEach { folder ->
            viewModel.storageFolders.add(
                AllFileDetailsData(
                    displayname = folder.name,
                    filepath = folder.path,
                )
            )
        }

        viewModel.onStorageFoldersLoaded()
    }
}
