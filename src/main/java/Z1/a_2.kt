/*
 * Gives static access to the library's shared empty creation extras, read through the getter each
 * time.
 */
package Z1

import androidx.lifecycle.viewmodel.CreationExtras

/** androidx.lifecycle.viewmodel.CreationExtras.Empty under R8's name: `b` is its instance. */
object a_2 {
    @JvmStatic
    val b: CreationExtras
        get() = CreationExtras.Empty
}
