package app.scan

import app.item.AllFileDetailsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Kicks off every chunk asynchronously on [context], then joins in order. */
class ParallelChunkLoader(
    private val items: List<List<AllFileDetailsData>>,
    private val context: CoroutineDispatcher,
    private val block: suspend (List<AllFileDetailsData>, Int) -> List<AllFileDetailsData>
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): List<Pair<List<AllFileDetailsData>, Int>> {
        val deferreds = items.mapIndexed { index, duplicates ->
            scope.async(context) { processChunk(duplicates, block, index) }
        }
        // awaitAll returns results in the order of items, not completion order, so chunk N's
        // result stays at position N. The first failure throws here.
        return deferreds.awaitAll()
    }
}

/** Runs [block] on one chunk and pairs the result with the chunk's [index]. */
suspend fun processChunk(
    items: List<AllFileDetailsData>,
    block: suspend (List<AllFileDetailsData>, Int) -> List<AllFileDetailsData>,
    index: Int
): Pair<List<AllFileDetailsData>, Int> = block(items, index) to index
