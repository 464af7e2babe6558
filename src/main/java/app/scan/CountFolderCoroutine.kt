package app.scan

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Counts the files below a folder, then adds one to the shared folder counter.
 */
class CountFolderCoroutine(
    private val foldersScanned: MutableStateFlow<Int>,
    private val scanService: ImageScanService,
    private val folder: File
) {
    // Returns the number of files below this folder.
    suspend fun run(): Int {
        val count = withContext(Dispatchers.IO) {
            CountFilesCoroutine(
                folder, scanService, foldersScanned
            ).run(this)
        }
        val scanned = foldersScanned.value
        foldersScanned.value = scanned + 1
        return count
    }
}
