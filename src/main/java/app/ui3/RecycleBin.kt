/*
 * Locates the hidden .RecycleBin folder in the app's internal files directory, creating it on
 * first use, and reports how much space its contents take. The folder is cached in the companion
 * field recycleBinDir, which every instance shares. The companion also holds a recursive size
 * helper and a content resolver insert used on restore.
 */
package app.ui3

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.media2.MainViewModel
import java.io.File

class RecycleBin(val context: Context) {

    val recycleBin: File?
        get() {
            // A null cache, whether from first use or from a failed mkdir, makes the next read try
            // again.
            if (recycleBinDir != null) {
                return recycleBinDir
            }
            val recycleBin = File(context.filesDir, ".RecycleBin")
            var result: File? = recycleBin
            if (!recycleBin.exists()) {
                result = if (recycleBin.mkdir()) recycleBin else null
            }
            recycleBinDir = result
            return result
        }

    fun getRecycleBinSizeText(context: Context): String {
        val fileSplitResult: Long = try {
            calculateFolderSize(recycleBin!!)
        }
        catch (unused: Exception) {
            0L
        }
        // Records whether the bin is empty; this flag is also set when the folder cannot be
        // resolved and the size falls back to 0.
        AppPreferences.setRecycleBinEmpty(context, fileSplitResult == 0L)
        return try {
            MainViewModel.formatSize(context, fileSplitResult)
        }
        catch (unused: Exception) {
            "0 MB"
        }
    }

    companion object {
        @JvmField
        var recycleBinDir: File? = null

        fun resolverInsertCopyPath(
            recycleBin: RecycleBin,
            displayName: String?,
            mimeType: String?,
            path: String?,
            uri: Uri,
            contentResolver: ContentResolver
        ) {
            try {
                val values = ContentValues()
                values.put("_display_name", displayName)
                values.put("mime_type", mimeType)
                values.put("_data", path)
                contentResolver.insert(uri, values)
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun calculateFolderSize(file: File): Long {
            if (file.isDirectory) {
                val files = file.listFiles()
                var size = 0L
                if (files != null) {
                    for (child in files) {
                        // Subfolders are summed recursively, and a folder whose listing returns
                        // null adds nothing; for example, a 100-byte file beside a subfolder
                        // holding a 50-byte file gives 150.
                        size += if (child.isDirectory) calculateFolderSize(child) else child.length()
                    }
                }
                return size
            }
            return file.length()
        }
    }
}
