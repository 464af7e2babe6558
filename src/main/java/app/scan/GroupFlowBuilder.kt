package app.scan

import app.item.AllFileDetailsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** Builds a flow that emits the items of the given groups in order. */
class GroupFlowBuilder(
    private val context: CoroutineDispatcher,
    private val transform: suspend (List<AllFileDetailsData>, Int) -> List<AllFileDetailsData>,
    private val onGroup: (Int) -> Unit
) {
    /**
     * The flow is cold. Loading starts on each collection and repeats for every collector.
     */
    fun build(groups: List<List<AllFileDetailsData>>): Flow<AllFileDetailsData> =
        IndexedGroupFlow(groups, context, transform, onGroup).build()
}
