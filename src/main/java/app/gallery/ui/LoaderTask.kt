package app.gallery.ui

import G.C_2
import kotlinx.coroutines.CoroutineScope

class LoaderTask(
    private val loader: C_2,
) {
    /**
     * Runs loader.f() in the caller's coroutine and returns nothing.
     */
    suspend operator fun CoroutineScope.invoke() {
        loader.f()
    }
}
