/*
 * Bin-folder helpers on RecycleBin, plus an index lookup that accepts untyped values. The delete
 * removes the media row first and the copy second, and it judges success only by whether the copy
 * is gone.
 */
package app.scan

import android.content.ContentResolver
import android.net.Uri
import app.ui3.RecycleBin
import app.ui3.RestoreFileEffect
import java.io.File

/** The recycle-bin folder (created on first use), or null when it cannot be created. */
fun RecycleBin.getRecycleBin(): File? = recycleBin

/** The size in bytes of [file], counting every file below it ([RecycleBin.calculateFolderSize]). */
fun RecycleBin.Companion.folderSize(file: File): Long = calculateFolderSize(file)

/**
 * Deletes the recycled copy of [path] from the bin folder and the media row whose [column] equals
 * [path] from [uri]. True when nothing is left behind (also when there was no copy); false when the
 * bin folder is missing or the copy could not be deleted.
 */
fun RecycleBin.deleteFromMediaStore(path: String, resolver: ContentResolver, uri: Uri, column: String): Boolean {
    // The companion's folder is used first; the instance's folder is the fallback.
    val binDir = RecycleBin.recycleBinDir ?: recycleBin ?: return false
    val copy = File(binDir, File(path).name)
    if (!copy.exists()) return true
    try {
        // A failing row delete is only printed; the copy is still deleted.
        resolver.delete(uri, "$column=?", arrayOf(path))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    if (copy.isDirectory) copy.deleteRecursively() else copy.delete()
    if (copy.exists()) {
        // As a last resort, Context.deleteFile removes a file of that name from the app's private
        // files folder.
        context.applicationContext.deleteFile(copy.name)
    }
    return !copy.exists()
}

/** Runs the restore of one bin file ([RestoreFileEffect.invokeSuspend]). */
suspend fun RestoreFileEffect.run() = invokeSuspend()

/** [getOrNull] for an index stored untyped (a number, or its text): null when it is neither or out of range. */
fun <T> List<T>.getOrNull(index: Any?): T? {
    // A Double 1.9 truncates to 1 and "2" parses to 2; "x", null and -1 all give null.
    val i = when (index) {
        is Number -> index.toInt()
        is String -> index.toIntOrNull()
        else -> null
    } ?: return null
    return if (i in indices) get(i) else null
}
