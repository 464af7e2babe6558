/*
 * Exposes ResourcesCompat.ID_NULL as a field read without a call.
 */
package t1

import androidx.core.content.res.ResourcesCompat

/** androidx.core's ResourcesCompat under R8's name: a = ID_NULL, the "no resource" id. */
object l {
    @JvmField
    val a: Int = ResourcesCompat.ID_NULL
}
