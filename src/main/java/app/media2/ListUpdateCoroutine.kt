/*
 * Lets the select-all change run in a coroutine; its whole effect is one
 * MainViewModel.setOtherItemsSelected call, made without suspending, on whatever dispatcher the
 * caller launched it.
 */
package app.media2

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.MainClass
import kotlinx.coroutines.CoroutineScope

/**
 * The select-all box of a grouped result list as a coroutine block: selects ([selectAll]) or clears
 * every file of [mainList]'s groups, makes [deleteList] hold the selected groups and refreshes the
 * selection summary ([MainViewModel.setOtherItemsSelected]; [fromSelectAll] marks the box's own
 * change). The lists are held untyped by the caller and hold MainClass groups. [completion] is the
 * compiled frame's continuation slot.
 */
class ListUpdateCoroutine(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val mainList: SnapshotStateList<*>,
    private val deleteList: SnapshotStateList<*>,
    private val completion: Any?,
    private val selectAll: Boolean,
    private val fromSelectAll: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Generic types are erased, so the casts only relabel the lists; they hold as long as the
     * lists contain MainClass groups.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The flags go first: fromSelectAll, then selectAll.
        viewModel.setOtherItemsSelected(
            fromSelectAll,
            selectAll,
            context,
            deleteList as SnapshotStateList<MainClass>,
            mainList as SnapshotStateList<MainClass>,
        )
    }
}
