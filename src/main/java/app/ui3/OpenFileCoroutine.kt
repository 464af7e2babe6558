/*
 * Opens a file in another app: it builds a content URI through the app's FileProvider, picks a
 * MIME type, and starts an ACTION_VIEW intent with read permission on the main dispatcher. If no
 * activity can handle the intent, it goes to a share chooser instead. Directories are skipped.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.item.AllFileDetailsData
import app.item.FileType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenFileCoroutine(
    private val item: AllFileDetailsData,
    private val context: Context
) {
    suspend fun invoke() {
        val typeLabel = when (item.fileType) {
            FileType.IMAGE -> "image"
            FileType.VIDEO -> "video"
            FileType.AUDIO -> "audio"
            FileType.DOCUMENT -> if (item.path.endsWith("txt")) "txt" else "application"
            else -> ""
        }
        val file = File(item.path)
        if (!file.isDirectory) {
            // The authority must match a provider declared for this package, and getUriForFile
            // throws if the file is outside that provider's configured paths.
            val uri = FileProvider.getUriForFile(
                context, context.packageName + ".provider", file
            )
            val ext = item.path.substringAfterLast('.', "")
            // A failing lookup leaves an empty MIME type; only a missing one falls back to "<type>/*"
            val mimeType = runCatching {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            }.getOrDefault("") ?: "$typeLabel/*"

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, mimeType)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                withContext(Dispatchers.Main) { StartActivityCoroutine(context, intent).invoke() }
            } else {
                withContext(Dispatchers.Main) { ShareChooserCoroutine(context, intent).invoke() }
            }
        }
    }
}
