package l4

/** kotlin.coroutines.CoroutineContext under R8's name. */
typealias i_2 = kotlin.coroutines.CoroutineContext
