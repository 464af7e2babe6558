package G4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines.Dispatchers under R8's name. */
object M_2 {
    /** Dispatchers.IO. */
    @JvmStatic
    val b: CoroutineDispatcher
        get() = Dispatchers.IO
}
