/*
 * Lets code outside a composable function read the current view-model store owner by calling a
 * stored composable lambda with the caller's composer.
 */
package a2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner under R8's name. */
object a_2 {
    /**
     * At runtime a composable lambda takes a Composer and a changed int, which is what lets a()
     * cast and call it directly. It yields null when no owner is provided.
     */
    private val current: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }

    /** LocalViewModelStoreOwner.current, read with the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? =
        (current as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
}
