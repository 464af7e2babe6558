package G4

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext

/** R8-merged kotlinx.coroutines facade (BuildersKt, CoroutineScopeKt, CoroutineContextKt, DelayKt): the members the code calls. */
object D_2 {
    /**
     * BuildersKt.launch$default: `start` is the CoroutineStart ordinal; bit 0 of `mask` means the
     * default context (EmptyCoroutineContext), bit 1 the default start (DEFAULT).
     */
    @JvmStatic
    fun x(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> kotlin.Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
        block
    )

    /** CoroutineScopeKt.coroutineScope(block). */
    @JvmStatic
    suspend fun <R> j(block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R = coroutineScope(block)

    /** CoroutineContextKt.newCoroutineContext(scope, context). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun y(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext): CoroutineContext =
        scope.newCoroutineContext(context)

    /** DelayKt.delay(timeMillis). */
    @JvmStatic
    suspend fun k(timeMillis: Long) = delay(timeMillis)
}
