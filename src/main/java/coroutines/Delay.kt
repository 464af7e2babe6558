package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** kotlinx.coroutines.BuildersKt's launch under the name the code calls it by. */
object Delay {
    /** BuildersKt.launch$default(scope, context, start, block, mask), as G4.D_2.x. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = G4.D_2.x(scope, context, start, block, mask)
}
