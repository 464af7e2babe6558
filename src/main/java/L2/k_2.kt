/*
 * Keeps the log tag that Data code writes its messages under.
 */
package L2

import androidx.work.Logger

/** androidx.work.DataKt's log tag holder under R8's name: `a` is the tag Data logs under. */
object k_2 {
    /**
     * Built once, when the object is first used.
     */
    @JvmField
    val a: String = Logger.tagWithPrefix("Data")
}
