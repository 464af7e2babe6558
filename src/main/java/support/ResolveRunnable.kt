/*
 * Runs a block for a future adapter and settles its completer, unless CancelListener has already
 * raised the shared flag.
 */
package support

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The work behind an adapted future: unless [cancelled] was raised, runs [block] and completes
 * [completer] with its result, or with the exception it threw. [kind] is the compiled runnable's
 * case id.
 */
class ResolveRunnable(
    private val cancelled: AtomicBoolean,
    val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val block: (() -> Any?)?
) : Runnable {
    override fun run() {
        // The flag is checked once, before the block, so a cancel during the block does not stop
        // it.
        if (cancelled.get()) return
        try {
            // A null block settles the future with null; any Throwable, errors included, settles
            // it exceptionally instead.
            completer.set(block?.invoke())
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
