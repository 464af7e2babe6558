/*
 * Turns a Completer's cancellation-listener registration into an object with addListener(listener,
 * executor). A new object is built on every read of the c property, and every call goes to
 * Completer.addCancellationListener.
 */
package androidx.concurrent.futures

import java.util.concurrent.Executor

/**
 * CallbackToFutureAdapter.Completer's cancellation future under R8's name, reached through its
 * public side: listeners added to it run when the adapted future is cancelled
 * (Completer.addCancellationListener).
 */
val CallbackToFutureAdapter.Completer<*>.c: CompleterCancellation
    get() = CompleterCancellation(this)

/** Adds cancellation listeners to [completer]'s future. */
class CompleterCancellation(private val completer: CallbackToFutureAdapter.Completer<*>) {
    fun addListener(listener: Runnable, executor: Executor) =
        completer.addCancellationListener(listener, executor)
}
