/*
 * Exposes the empty CreationExtras as a static field for callers that need a plain field.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's CreationExtras.Empty. */
object CreationExtrasDefaults {
    @JvmField val empty: CreationExtras = CreationExtras.Empty
}
