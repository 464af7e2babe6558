package app.scan

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Counts a folder's contents, then adds one to the shared folder counter.
 */
class CountFolderCoroutine(
    private val foldersScanned: MutableStateFlow<Int>,
    private val scanService: ImageScanService,
    private val folder: File
) {
    // Returns the counter's value from before this folder was counted.
    suspend fun run(): Int {
        // The nested count's return value is discarded; only foldersScanned changes here.
        withContext(Dispatchers.IO) {
            CountFilesCoroutine(
                folder, scanService, foldersScanned
            ).run(this)
        }
        val scanned = foldersScanned.value
        foldersScanned.value = scanned + 1
        return scanned
    }
}
