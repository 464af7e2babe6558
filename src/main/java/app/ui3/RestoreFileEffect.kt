/*
 * Restores one recycle bin item. It opens the backup and destination files as streams and passes
 * them to a transfer call. It then registers the restored file with the content resolver under a
 * collection chosen by file type. Next it hands the item's recycle bin path to
 * MediaStoreUpdateEffect, and finally it calls onDone. The order matters: nothing is inserted
 * unless the transfer succeeded, and onDone runs on every path that returns normally.
 */
package app.ui3

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import app.cache.stats.CacheEvictor
import app.item.RecycleBinFile
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import app.ui3.MediaUris as MediaUtils

class RestoreFileEffect(
    private val recycleBin: RecycleBin,
    private val destPath: String,
    private val sourcePath: String,
    private val item: RecycleBinFile,
    private val progress: MutableState<Boolean>,
    private val resolver: ContentResolver,
    private val restoredPaths: MutableList<String>,
    private val repository: CacheEvictor,
    private val onDone: () -> Unit,
) {

    suspend fun invokeSuspend() {
        val uri: Uri
        // Reading the recycleBin getter fills the shared recycleBinDir cache, which is then read
        // directly; if the folder cannot be created, the cache stays null and the restore is
        // skipped.
        if (RecycleBin.recycleBinDir == null) {
            recycleBin.recycleBin
        }
        val backupDir = RecycleBin.recycleBinDir
        var restored = false
        if (backupDir != null) {
            try {
                val file = File(destPath)
                var backupFile = File(sourcePath)
                if (!backupFile.exists()) {
                    backupFile = File(backupFile.path)
                }
                val parent = file.parent
                if (parent != null) {
                    val parentFile = File(parent)
                    if (!parentFile.exists()) {
                        parentFile.mkdirs()
                    }
                }
                // restored becomes true only when the call on the two open streams finishes
                // without throwing. use closes both streams either way, and any failure to open
                // them is caught below, which leaves restored false.
                restored = FileInputStream(backupFile).use { inStream ->
                    FileOutputStream(file).use { outStream ->
                        try {
                            m4.d_2.d(inStream, outStream)
                            true
                        }
                        catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!restored) {
            onDone()
            return
        }
        // Ordinals 1 and 2 both use the images collection, 3 uses audio, 4 uses video, and any
        // other ordinal uses the general files collection; ordinal 2 also sets progress to true.
        when (item.fileType.ordinal) {
            1 -> {
                uri = MediaUtils.imagesUri
            }
            2 -> {
                uri = MediaUtils.imagesUri
                progress.value = true
            }
            3 -> {
                uri = MediaUtils.audioUri
            }
            4 -> {
                uri = MediaUtils.videoUri
            }
            else -> {
                uri = MediaUtils.filesUri
            }
        }
        RestoreService.isRunning
        val actualPath = item.fileActualPath
        val dotIndex: Int = actualPath.lastIndexOf('.')
        // The extension is the text after the last dot, so photo.jpg gives jpg, while a name with
        // no dot or one ending in a dot gives an empty string.
        val extension = if (dotIndex != -1 && dotIndex < actualPath.length - 1) {
            actualPath.substring(dotIndex + 1)
        } else {
            ""
        }
        var mimeType: String? = ""
        try {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        catch (unused: Exception) {
        }
        // A null MIME type from the lookup makes the !! in each branch throw inside its try, so
        // that insert is skipped and the error printed; ordinal 0 and ordinals above 5 insert
        // nothing.
        when (item.fileType.ordinal) {
            1 -> {
                try {
                    RecycleBin.resolverInsertCopyPath(recycleBin, item.fileName, mimeType!!, item.fileActualPath, uri, resolver)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                try {
                    RecycleBin.resolverInsertCopyPath(recycleBin, item.fileName, mimeType!!, item.fileActualPath, uri, resolver)
                    progress.value = true
                    // Only ordinal 2 items record their restored path in restoredPaths.
                    restoredPaths.add(actualPath)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3, 4, 5 -> {
                val fileName = item.fileName
                try {
                    val values = ContentValues()
                    values.put("_display_name", fileName)
                    values.put("mime_type", mimeType!!)
                    values.put("_data", actualPath)
                    resolver.insert(uri, values)?.toString()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val dataColumn = "_data"
        repository.deleteOlderThan(item.id)
        val recycleBinPath = item.recycleBinPath
        // The MediaStoreUpdateEffect for the item's recycle bin path runs inside withContext, so
        // onDone is reached only after it completes.
        withContext(G4.M_2.b) {
            MediaStoreUpdateEffect(recycleBin, recycleBinPath, resolver, uri, dataColumn).invokeSuspend()
        }
        onDone()
    }
}
