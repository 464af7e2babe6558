/*
 * Splits the recycle-bin list into chunks of chunkSize and hands them to DeleteChunksCoroutine
 * inside coroutineScope, so run returns only after that work ends. The last chunk may be smaller,
 * and a chunkSize of zero or less makes chunked throw.
 */
package app.scan

import android.content.Context
import app.item.RecycleBinFile
import kotlinx.coroutines.coroutineScope

class BatchDeleteCoroutine(private val list: List<RecycleBinFile>,
                           private val chunkSize: Int,
                           private val context: Context) {

    suspend fun run() {
        val chunks = list.chunked(chunkSize)
        coroutineScope { DeleteChunksCoroutine(chunks, context).run() }
    }
}
