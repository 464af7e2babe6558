/*
 * Gives static access to the lifecycle-owner composition local; each read returns the library's
 * local, whose value is resolved only inside composition.
 */
package X1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** androidx.lifecycle.compose.LocalLifecycleOwnerKt under R8's name: `a` is LocalLifecycleOwner. */
object l {
    @JvmStatic
    val a: ProvidableCompositionLocal<LifecycleOwner>
        get() = LocalLifecycleOwner
}
