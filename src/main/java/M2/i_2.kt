/*
 * Keeps the log tag that scheduler code writes under.
 */
package M2

import androidx.work.Logger

/** androidx.work.impl.Schedulers under R8's name: `a` is the tag it logs under. */
object i_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("Schedulers")
}
