package app.gallery.ui

import G.C_2
import kotlinx.coroutines.CoroutineScope
import G.f

class LoaderTask(
    private val loader: C_2,
) : suspend (CoroutineScope) -> Unit {
    /** The form a compiled launch builds it by: [completion] is the coroutine frame's continuation slot, unused. */
    constructor(loader: C_2, completion: Any?) : this(loader)

    /**
     * Runs loader.f() in the caller's coroutine and returns nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loader.f()
    }
}
