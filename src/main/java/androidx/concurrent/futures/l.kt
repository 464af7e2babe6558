/*
 * Lets one override of a act as a full Resolver, because attachCompleter just returns whatever a
 * returns for the same completer.
 */
package androidx.concurrent.futures

/**
 * androidx.concurrent.futures.CallbackToFutureAdapter.Resolver under R8's names: `a(completer)` is
 * its attachCompleter(completer), so an implementation of `a` is the real resolver.
 */
interface l : CallbackToFutureAdapter.Resolver<Any?> {
    fun a(completer: CallbackToFutureAdapter.Completer<Any?>): Any?

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = a(completer)
}
