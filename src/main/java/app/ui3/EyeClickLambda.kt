/*
 * Adapts a stored FileDetailsRow call to a two-argument function: p1 must be the composer, and p2
 * is cast to Int and ignored.
 */
package app.ui3

import app.item.AllFileDetailsData

class EyeClickLambda(
    private val fileDetails: AllFileDetailsData,
    private val fileSize: Long,
    private val flags: Int,
    private val onEyeClick: (Any?) -> Unit,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as W.k_2
        p2 as Int
        val fileDetails = fileDetails
        val callback = onEyeClick
        // Bit 0 is always forced on; for example, changed 6 becomes s(7).
        val changed = W.b_2.s(this@EyeClickLambda.changed or 1)
        FileDetailsRow(fileDetails, fileSize, flags, callback, composer, changed)
        return Unit
    }
}
