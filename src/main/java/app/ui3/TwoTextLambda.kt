/*
 * Replays L2.H_2.h with the captured modifier, both texts, color, fontSize and onClick.
 */
package app.ui3

class TwoTextLambda(
    private val modifier: j0.m_2,
    private val firstText: String,
    private val secondText: String,
    private val color: Long,
    private val fontSize: Long,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as W.k_2
        p2 as Int
        val modifier = modifier
        // Bit 0 of flags is forced on, so 4 becomes s(5), while changed is forwarded raw as the
        // last argument.
        val changedFlags = W.b_2.s(flags or 1)
        L2.H_2.h(modifier, firstText, secondText, color, fontSize, onClick, composer, changedFlags, changed)
        return Unit
    }
}
