/*
 * Counts the files in a folder tree by recursion. Each sub-directory gets a CountFolderCoroutine
 * running concurrently in the given scope, which in turn builds a new CountFilesCoroutine for that
 * sub-directory. The top-level suspend function supplies a coroutineScope, so it returns only
 * after every nested count has finished.
 */
package app.scan

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class CountFilesCoroutine(
    private val folder: File,
    private val scanService: ImageScanService,
    private val foldersScanned: MutableStateFlow<Int>
) {
    suspend fun run(scope: CoroutineScope): Int {
        // When listFiles returns null, for a folder that cannot be listed or is not a directory,
        // the folder counts as 0.
        val allFiles = folder.listFiles() ?: return 0

        val subDirs = allFiles.filter { it.isDirectory }

        val deferredCounts = subDirs.map { subFolder ->
            scope.async {
                CountFolderCoroutine(foldersScanned, scanService, subFolder).run()
            }
        }

        val subTotal = deferredCounts.awaitAll().sum()

        // Count only files (not subdirectories)
        val fileCount = allFiles.count { it.isFile }

        return fileCount + subTotal
    }
}

/**
 * Counts every file below [folder] (the thumbnail scan's first phase); each finished sub-folder
 * raises [foldersScanned].
 */
suspend fun CountFilesCoroutine(
    foldersScanned: MutableStateFlow<Int>,
    scanService: ImageScanService,
    folder: File
): Int = kotlinx.coroutines.coroutineScope {
    CountFilesCoroutine(folder, scanService, foldersScanned).run(this)
}
