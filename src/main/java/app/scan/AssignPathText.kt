/*
 * Stamps a single hash, computed from the file of the first item, onto every item in the list. It
 * returns that same list paired with the untouched count. A failed hash is logged and stored as an
 * empty string.
 */
package app.scan

import app.item.AllFileDetailsData
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.yield
import java.io.File

private suspend fun assignPathText(
    items: List<AllFileDetailsData>,
    computeHash: suspend (File) -> String,
    count: Int,
    coroutineScope: CoroutineScope
): Pair<List<AllFileDetailsData>, Int> {

    // Check for cancellation.
    if (ImageScanService.isScanning.value.not()) {
        // cancel only marks the scope; this function keeps running until a suspension point checks
        // for cancellation, such as the yield below.
        coroutineScope.cancel("Scan stopped externally.")
    }
    if (items.isEmpty()) return emptyList<AllFileDetailsData>() to count

    val file = File(items.first().path)
    // Only the first file is hashed, so every item in the list is assumed to share its content.
    val hashValue = try {
        computeHash(file)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    for ((i, item) in items.withIndex()) {
        // Let other coroutines run every few items.
        if (i != 0 && i % 5 == 0) {
            yield()
        }
        item.hashValue = hashValue
    }
    return items to count
}
