/*
 * Exposes Job.Key, which looks up a coroutine context's Job element.
 */
package G4

import kotlinx.coroutines.Job

/** kotlinx.coroutines.Job.Key under R8's name: `d` is the key of the Job element of a context. */
object y_2 {
    @JvmField
    val d: Job.Key = Job.Key
}
