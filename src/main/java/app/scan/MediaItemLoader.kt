/*
 * Fills each file record with its name, a formatted modification date, a formatted size, a cleared
 * selection state and a content hash, then returns only the records that got a hash. Videos are
 * hashed with computeFileHash and other files with the scanner. Before each file the caller's
 * scope is checked, and it is cancelled once the service's scanning flag turns false. onProgress
 * receives the batch index once per processed file.
 */
package app.scan

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.item.AllFileDetailsData
import app.item.MediaType
import app.media2.MainViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.io.File
import java.text.SimpleDateFormat

/** Loads metadata and hashes for [files]; items without a hash are dropped. */
class MediaItemLoader(
    private val files: List<AllFileDetailsData>,
    private val dateFormat: SimpleDateFormat,
    private val appContext: Context,
    private val scanner: ImageScanService,
    private val onProgress: (Int) -> Unit,
    private val batchIndex: Int
) {
    suspend fun load(scope: CoroutineScope): List<AllFileDetailsData> {
        // ensureActive throws if the scope was cancelled, for example by the scanning check on an
        // earlier file, so the loop stops at the next file rather than mid-file.
        val items = files.mapIndexed { index, details ->
            scope.coroutineContext.ensureActive()

            val file = runCatching { File(details.path) }.getOrNull()
            // A null file or any failure while reading or formatting the time gives "UNKNOWN".
            val date = runCatching {
                file?.lastModified()?.let(dateFormat::format) ?: "UNKNOWN"
            }.getOrDefault("UNKNOWN")
            val size = runCatching {
                MainViewModel.fileActionHelper.getFormattedFileSize(appContext, details.byteSize.toString().toLong())
            }.getOrDefault("0 byte")

            // apply changes the record passed in, so the records in files are changed in place and
            // the same objects are returned.
            val item = details.apply {
                title = file?.name ?: ""
                path = details.path
                byteSize = details.byteSize
                listType = "ListTypeOnlyGridWhatsApp"
                groupByHash = 0
                isChecked = false
                selected = mutableStateOf(false)
                mediaId = details.mediaId
                fileType = details.fileType
                hashValue = fetchMediaHash(details)
                lastModified = date
                size_file = size
            }

            // Yields at indices 0, 10, 20 and so on, letting other coroutines run between hashes.
            if (index % 10 == 0) yield()

            // The current item is still finished and reported; cancellation takes effect at the
            // next ensureActive.
            if (!ImageScanService.isScanning.value) {
                try {
                    scope.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            onProgress(batchIndex)
            item
        }

        return items.filter { it.hashValue != "" }
    }

    /**
     * Returns the hash of the item's file, or an empty string when it cannot be computed.
     * Videos are hashed on [Dispatchers.IO].
     */
    private suspend fun fetchMediaHash(details: AllFileDetailsData): String =
        if (details.fileType == MediaType.VIDEO) {
            runCatching {
                withContext(Dispatchers.IO) {
                    computeFileHash(appContext, File(details.path))
                }
            }.getOrDefault("")
        } else {
            runCatching { scanner.scanFileAsync(File(details.path)) }.getOrDefault("")
        }
}
