/*
 * Hands restored paths to the platform media scanner in batches. scanFile returns at once and
 * reports each file to the listener later.
 */
package app.scan

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/**
 * Makes restored images known to the media library again: MediaScannerConnection scans [paths],
 * [groupSize] files per request. Each result is logged by [ScanLogListener].
 */
class RestoredMediaScan(
    private val paths: List<String>,
    private val groupSize: Int,
    private val context: Context
) {
    fun run() {
        // chunked rejects sizes below 1, so a zero or negative groupSize is raised to 1.
        for (group in paths.chunked(groupSize.coerceAtLeast(1))) {
            val absolute = group.map { File(it).absolutePath }.toTypedArray()
            // A null MIME-type array lets the scanner infer each file's type.
            MediaScannerConnection.scanFile(context, absolute, null, ScanLogListener())
        }
    }
}

/** The restore's rescan of restored images ([RestoredMediaScan]) under the name the restore job uses. */
fun GroupImagesCoroutine(paths: List<String>, groupSize: Int, context: Context): RestoredMediaScan =
    RestoredMediaScan(paths, groupSize, context)
