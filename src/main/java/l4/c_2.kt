package l4

/** kotlin.coroutines.Continuation under R8's name. */
typealias c_2<T> = kotlin.coroutines.Continuation<T>
