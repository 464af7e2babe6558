/*
 * Wraps the post-restore clean-up in a call without arguments that builds a DeleteFilesCoroutine
 * and runs its body once.
 */
package app.ui3

import android.content.ContentResolver
import android.net.Uri

/**
 * After a restore: deletes the recycled copy at [path] and the media-store row whose [column]
 * equals it (DeleteFilesCoroutine's body); true when nothing is left behind.
 */
class MediaStoreUpdateEffect(
    private val recycleBin: RecycleBin,
    private val path: String,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val column: String,
) {
    /**
     * Passes null as the last constructor argument and Unit to invokeSuspend, and returns the
     * body's result unchanged.
     */
    fun invokeSuspend(): Any? = DeleteFilesCoroutine(recycleBin, path, resolver, uri, column, null).invokeSuspend(Unit)
}
