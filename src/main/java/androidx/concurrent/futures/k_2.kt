package androidx.concurrent.futures

/** androidx.concurrent.futures.CallbackToFutureAdapter.Completer under R8's name. */
typealias k_2 = CallbackToFutureAdapter.Completer<Any?>
