package H4

import kotlinx.coroutines.android.awaitFrame

/** kotlinx.coroutines.android.HandlerDispatcherKt under R8's name. */
object f_2 {
    /** awaitFrame(): suspends until the next Choreographer frame and returns its time in nanoseconds. */
    @JvmStatic
    suspend fun c(): Long = awaitFrame()
}
