/*
 * Cancellation side of a future adapter; it shares its flag with ResolveRunnable, which checks it
 * before running.
 */
package support

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs when the adapted future is cancelled: raises [cancelled], so the pending work
 * ([ResolveRunnable]) is skipped. [kind] is the compiled listener's case id.
 */
class CancelListener(private val cancelled: AtomicBoolean, val kind: Int) : Runnable {
    override fun run() {
        cancelled.set(true)
    }
}
