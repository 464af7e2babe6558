package videos

import app.details.TrashMoveState
import app.media2.SelectionLimitType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The duplicate-video results screen's state that outlives a composition: the delete confirmation
 * flag, the sort choice of its sort dialog, and the state of its trash moves (shared with the
 * other result screens through TrashMoveState).
 */
object VideoResults {
    /** The list type of the duplicate-video groups. */
    const val LIST_TYPE = "ListTypeGroupByVideo"

    /** True while the delete confirmation is shown. */
    @JvmField
    val showDeleteConfirmation = MutableStateFlow(false)

    /**
     * The sort dialog's choice: (sort by size, ascending); (false, false) is by file count,
     * largest groups first, the view model's default order.
     */
    @JvmField
    val sortChoice = MutableStateFlow(Pair(false, false))

    /** Set when the result of a trash move is acknowledged (the top bar then navigates on). */
    @JvmField
    val moveDone = MutableStateFlow(false)

    /** The state of the trash moves started from this screen. */
    @JvmStatic
    val trash: TrashMoveState
        get() = TrashMoveState.of(LIST_TYPE)
}
