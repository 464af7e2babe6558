/*
 * Reconciles the recycle-bin entries stored in the repository with the device. It refills the
 * caller's fileList from dao.getAll(). For each entry whose original path still exists, it makes
 * sure MediaStore knows the path and then hands the entry to the repository and the bin manager.
 * Entries whose original file is missing are filtered by a time value and collected. After a
 * one-second pause, it passes the collected entries, with the preferences, force flag and progress
 * state, to MediaClearSelectionLambda on the main thread. fileList and counter belong to the
 * caller and are changed in place.
 */
package app.media2

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import app.item.RecycleBinFile
import app.media.MediaUtils
import app.ui3.AppPreferences
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

class MediaIndexer(private val viewModel: RecycleBinViewModel, private val fileList: ArrayList<RecycleBinFile>, private val counter: IntRef, private val context: Context, private val manager: AppPreferences, private val force: Boolean, private val progressState: MutableState<Boolean>) {
    suspend fun run() {
        val deleteList: List<RecycleBinFile> = viewModel.recycleBinRepository.dao.getAll()
        fileList.clear()
        fileList.addAll(deleteList)
        // The caller starts counter at 1, so one run leaves it at 2.
        counter.element = counter.element + 1
        val contentResolver: ContentResolver = context.getContentResolver()
        val filesDeletedDatabase: ArrayList<RecycleBinFile> = ArrayList()
        for (file in fileList) {
            val filePath: String = file.fileActualPath
            val fileF = File(filePath)
            if (fileF.exists()) {
                var data: ContentValues?
                val uri: Uri = when (file.fileType) {
                    RecycleBinFile.FileType.IMAGE -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    RecycleBinFile.FileType.AUDIO -> {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    RecycleBinFile.FileType.VIDEO -> {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {
                        if (MediaUtils.isApi29OrLater())
                            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                        else
                            MediaStore.Files.getContentUri("external")
                    }
                }
                var exists = false
                val columnData = "_data"
                val query: Uri = if (MediaUtils.isApi29OrLater())
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else
                    MediaStore.Files.getContentUri("external")
                val cursor: Cursor? = contentResolver.query(
                    query,
                    arrayOf(MediaStore.MediaColumns._ID),
                    "$columnData = ?",
                    arrayOf(filePath),
                    null
                )
                // A null cursor counts as not found, so the insert is attempted.
                exists = cursor?.use { it.moveToFirst() } == true

                // If not in MediaStore yet, try to insert it
                if (!exists) {
                    var mimeType: String? = ""
                    val dotIndex = filePath.lastIndexOf('.')
                    // A path with no dot, or one ending in a dot, gives an empty extension;
                    // "photo.jpg" gives "jpg".
                    val extension = if (dotIndex != -1 && dotIndex < filePath.length - 1) filePath.substring(dotIndex + 1) else ""
                    try {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    } catch (ignored: java.lang.Exception) {
                    }
                    // Only these types are inserted into MediaStore
                    val depluralType: MutableSet<RecycleBinFile.FileType> = HashSet()
                    depluralType.add(RecycleBinFile.FileType.IMAGE)
                    depluralType.add(RecycleBinFile.FileType.AUDIO)
                    depluralType.add(RecycleBinFile.FileType.VIDEO)
                    depluralType.add(RecycleBinFile.FileType.Document)
                    if (depluralType.contains(file.fileType)) {
                        try {
                            // An extension with no known MIME type leaves mimeType null, so the !!
                            // throws inside the try, the trace is printed and the file is not
                            // inserted.
                            val mime: String = mimeType!!
                            data = ContentValues()
                            data.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, file.fileName)
                            data.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mime)
                            data.put(columnData, filePath)
                            contentResolver.insert(uri, data)
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                        }
                    }
                }
                // This runs whether the insert succeeded, failed or was skipped.
                viewModel.recycleBinRepository.deleteOlderThan(file.id)
                val path: String = file.fileRecycleBinPath
                viewModel.recycleBinManager.deleteFiles(path, contentResolver, uri, columnData)
            } else {
                val time: Long = com.bumptech.glide.d_2.M(file.fileDeleteTime)
                file.fileDeleteTimeText = com.bumptech.glide.d_2.M(file.fileDeleteTime).toString()
                // fileDeleteTimeText is set from the helper's result either way; only a positive
                // result puts the entry into the list handed on below.
                if (time > 0) {
                    file.fileDeleteTimeText = time.toString()
                    filesDeletedDatabase.add(file)
                }
            }
        }
        // The list handed over holds only missing-file entries from the else branch; entries found
        // on disk are never added to it.
        delay(1000)
        withContext(Dispatchers.Main) {
            MediaClearSelectionLambda(viewModel, filesDeletedDatabase, manager, context, force, progressState)
        }
    }
}
