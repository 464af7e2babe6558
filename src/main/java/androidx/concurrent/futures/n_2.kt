package androidx.concurrent.futures

/** com.google.common.util.concurrent.ListenableFuture (CallbackToFutureAdapter's future, of any value type) under R8's name. */
typealias n_2 = com.google.common.util.concurrent.ListenableFuture<*>
