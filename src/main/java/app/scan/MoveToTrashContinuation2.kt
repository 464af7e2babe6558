package app.scan

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import kotlin.jvm.internal.Ref

/**
 * Continuation state of [MoveToTrashService.loadItems]: the saved flag, the last result and the label.
 */
class MoveToTrashContinuation2(
    private val service: MoveToTrashService
) {
    var resultRef: Ref.BooleanRef? = null
    var lastResult: Any? = null
    var labelBits: Int = 0

    /**
     * Stores the resumed value and sets the top bit, then calls loadItems again with every other
     * argument null.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        lastResult = result
        labelBits = labelBits or Int.MIN_VALUE  // marks the call as a resumption
        return MoveToTrashService.loadItems(service, null, null, null, null, null, null)
    }
}
