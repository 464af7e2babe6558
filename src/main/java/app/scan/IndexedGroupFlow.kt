package app.scan

import app.item.AllFileDetailsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Loads every group in parallel, then emits the items one by one and reports each group's index. */
class IndexedGroupFlow(
    private val groups: List<List<AllFileDetailsData>>,
    private val context: CoroutineDispatcher,
    private val transform: suspend (List<AllFileDetailsData>, Int) -> List<AllFileDetailsData>,
    private val onGroup: (Int) -> Unit
) {
    fun build(): Flow<AllFileDetailsData> = flow {
        // coroutineScope waits for every group, so nothing is emitted until the slowest group is
        // done. A failing group cancels the rest and fails the flow.
        val groupResults = coroutineScope {
            ParallelChunkLoader(groups, context, transform)(this)
        }
        for ((deduplicated, index) in groupResults) {
            for (item in deduplicated) emit(item)
            // Runs only after all of this group's items were emitted, in group order.
            onGroup(index)
        }
    }
}
