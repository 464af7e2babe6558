/*
 * Holds the external storage root path and MediaStore content URIs for images, video, audio and
 * files, resolved once when the object is first used, plus a readable file-size formatter.
 */
package app.ui3

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

// ── Storage URI / path info ────────────────────────────────────────────────
object StorageInfo {
    val storagePath: String = Environment.getExternalStorageDirectory().path

    /**
     * From Android Q onward the URIs come from getContentUri on the external volume; older
     * releases use the legacy EXTERNAL_CONTENT_URI constants.
     */
    val imagesUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    val videosUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    val audioUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    val filesUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
    else MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)

    fun formatFileSize(context: Context, size: Long): String {
        // Units are powers of 1000, except on Samsung devices running Android P or later, where
        // 1024 is used.
        var delimiter = 1000
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (Build.MANUFACTURER == "samsung") delimiter = 1024
        }
        // Thresholds are checked largest first. With 1000, 1,500,000 bytes gives "1.50 MB"; with
        // 1024, 1,048,576 gives "1.00 MB"; 999 gives "999 B". String.format uses the default
        // locale's decimal separator.
        return when {
            size >= delimiter * delimiter * delimiter -> String.format("%.2f GB", size.toDouble() / (delimiter * delimiter * delimiter))
            size >= delimiter * delimiter              -> String.format("%.2f MB", size.toDouble() / (delimiter * delimiter))
            size >= delimiter                          -> String.format("%.2f KB", size.toDouble() / delimiter)
            else                                  -> "$size B"
        }
    }
}
