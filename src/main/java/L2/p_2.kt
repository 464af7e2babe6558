/*
 * Bridges a coroutine to a future built by CallbackToFutureAdapter. The coroutine is the only
 * writer of the future's outcome, and the cancellation listener is the only path from the future
 * back to the coroutine's job.
 */
package L2

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * The resolver of work-runtime's launchFuture(context, block) under R8's name (its merged lambda,
 * case [kind] 1): the future's completer gets the result of [block] (a compiled
 * `suspend CoroutineScope.() -> T`), run in a new coroutine in [context]; a cancelled block cancels
 * the future, a failed one fails it, and cancelling the future cancels the context's job.
 */
class p_2(
    private val context: CoroutineContext,
    private val kind: Int,
    private val block: (Any?, Any?) -> Any?,
) : CallbackToFutureAdapter.Resolver<Any?> {
    /**
     * The launched Job is returned as the future's tag object.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val job = context[Job]
        // Runs on the calling thread when the future is cancelled. If the context holds no Job,
        // nothing is stopped.
        completer.addCancellationListener({ job?.cancel() }, { it.run() })
        val body = runtime.uncheckedCast<suspend CoroutineScope.() -> Any?>(block)
        return CoroutineScope(context).launch {
            try {
                completer.set(body())
            } catch (e: CancellationException) {
                // Caught before Throwable, so a cancelled coroutine cancels the future instead of
                // failing it.
                completer.setCancelled()
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }
    }
}
