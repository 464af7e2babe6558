/*
 * Recycle-bin steps that finish before returning: deleting a bin copy together with its media row,
 * and republishing the list or storing group widths by calling their coroutine bodies directly.
 */
package app.media2

import android.content.ContentResolver
import android.net.Uri
import app.item.RecycleBinFile
import app.ui3.RecycleBin
import java.io.File

/*
 * Small steps of the recycle bin's reload and selection, run outside a coroutine frame.
 */

/**
 * Deletes the bin copy at [path] from disk and its row in the MediaStore collection [uri]
 * (matched on [column]); true when the copy is gone.
 */
internal fun RecycleBin.deleteFiles(path: String, resolver: ContentResolver, uri: Uri, column: String): Boolean {
    try {
        // The path is passed as a bound argument rather than written into the selection text, so
        // the row whose column equals it exactly is removed.
        resolver.delete(uri, "$column=?", arrayOf(path))
    } catch (e: Exception) {
        // A failed row delete is only logged, so the copy on disk is still removed below.
        e.printStackTrace()
    }
    val file = File(path)
    // A file that is already missing counts as deleted and File.delete is not called; otherwise
    // File.delete's result is returned.
    return !file.exists() || file.delete()
}

/** Republishes [files] (whose selection changed) as the bin's list ([SelectionSubmitLambda]'s body). */
internal fun UsageState(viewModel: RecycleBinViewModel, files: List<RecycleBinFile>) {
    // The files are copied into a new ArrayList before they are handed to the submit step.
    SelectionSubmitLambda(viewModel, ArrayList(files), null).invokeSuspend(Unit)
}

/** Stores the measured group widths in [viewModel] and marks them ready ([CacheMergeLambda]'s body). */
internal fun cacheMergeLambda(
    viewModel: MainViewModel,
    map: LinkedHashMap<Int, androidx.compose.ui.unit.Dp>,
    ready: androidx.compose.runtime.MutableState<Boolean>,
) {
    CacheMergeLambda(viewModel, map, ready, null).invokeSuspend(Unit)
}
