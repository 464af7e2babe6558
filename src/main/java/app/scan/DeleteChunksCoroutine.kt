/*
 * Deletes bin files in parallel, one IO task per chunk, and totals how many deletions succeeded.
 */
package app.scan

import android.content.Context
import android.provider.MediaStore
import app.item.MediaType
import app.item.RecycleBinFile
import app.ui3.DeleteFilesCoroutine
import app.ui3.RecycleBin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Permanently deletes recycle-bin files, one chunk per parallel task: each file's recycled copy
 * and its media row ([DeleteFilesCoroutine]). Returns how many files are gone.
 */
class DeleteChunksCoroutine(
    private val chunks: List<List<RecycleBinFile>>,
    private val context: Context
) {
    /**
     * coroutineScope waits for every chunk task and cancels the others if one throws. The result
     * is the sum of the per-chunk counts: chunks of 3 and 2 files with one failure give 4.
     */
    suspend fun run(): Int = coroutineScope {
        // One RecycleBin and one resolver are shared by all chunk tasks.
        val recycleBin = RecycleBin(context.applicationContext)
        val resolver = context.contentResolver
        chunks.map { chunk ->
            async(Dispatchers.IO) {
                chunk.count { file ->
                    val uri = when (file.fileType) {
                        MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    // The row is matched on _data, MediaStore's file-path column. A file counts
                    // only when the step returns exactly true.
                    DeleteFilesCoroutine(recycleBin, file.fileRecycleBinPath, resolver, uri, "_data").invokeSuspend(Unit) == true
                }
            }
        }.awaitAll().sum()
    }
}
