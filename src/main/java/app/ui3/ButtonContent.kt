/*
 * Wraps a column holding a label and an optional sub-label in a box. The box modifier starts with
 * a cached draw callback built from rippleColor and then appends the caller's modifier. invoke
 * skips all work through R() when the flags and B() allow it; otherwise it caches the callback,
 * opens the box and the column, emits the texts and closes each group.
 */
package app.ui3

import j0.c
import app.draw.DrawActions
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.f
import W.h0
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class ButtonContent(
    private val rippleColor: Long,
    private val modifier: j0.m_2,
    private val label: String,
    private val labelColor: Long,
    private val subLabel: String,
    private val subLabelColor: Long,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as E.RowScope
        val composer = p2 as W.k_2
        val changedFlags = (p3 as Number).toInt()
        // Masking with 0x51 keeps bits 0, 4 and 6, and only the result 16 can skip. For example,
        // flags 0x10 skip when B() is true, while 0x11 or 0x50 always run the body.
        if ((changedFlags and 0x51) == 16 && (composer as W.n_2).B()) {
            (composer as W.n_2).R()
        } else {
            val modifierCompanion = j0.j_2.a
            val impl = composer as W.n_2
            impl.W(-555875790)
            val color = rippleColor
            val colorChanged = impl.f(color)
            var remembered = impl.L()
            // DrawActions is rebuilt and stored with impl.h0 only when impl.f(color) returns true
            // or the slot still holds the W.j_2.a sentinel; otherwise the instance from an earlier
            // call is reused.
            if (colorChanged || remembered === W.j_2.a) {
                remembered = DrawActions(color, 5)
                impl.h0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onDraw = remembered as (Any?) -> Unit
            impl.p(false)
            // The draw modifier comes first, and the constructor's modifier is chained after it
            // with c.
            val boxModifier = androidx.compose.ui.draw.a_2.a(modifierCompanion, onDraw).c(modifier)
            val boxPolicy = E.q_2.d(j0.b_2.i, false)
            val boxKey = impl.P
            val boxLocals = impl.m()
            val boxMaterialized = j0.n_2.c(impl, boxModifier)
            val nodeFactory = I0.j_2.b
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.k0()
            }
            val setMeasurePolicy = I0.j_2.f
            W.b_2.q(impl, boxPolicy, setMeasurePolicy)
            val setLocals = I0.j_2.e
            W.b_2.q(impl, boxLocals, setLocals)
            val setKeyHash = I0.j_2.g
            if (impl.O || impl.L() != boxKey) {
                h0.w_2.o(boxKey, impl, boxKey, setKeyHash)
            }
            val setModifier = I0.j_2.d
            W.b_2.q(impl, boxMaterialized, setModifier)
            val columnAlignment = j0.b_2.H
            val columnPolicy = E.u_2.a(E.j_2.e, columnAlignment, impl, 54)
            val columnKey = impl.P
            val columnLocals = impl.m()
            val columnMaterialized = j0.n_2.c(impl, modifierCompanion)
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.k0()
            }
            W.b_2.q(impl, columnPolicy, setMeasurePolicy)
            W.b_2.q(impl, columnLocals, setLocals)
            if (impl.O || impl.L() != columnKey) {
                h0.w_2.o(columnKey, impl, columnKey, setKeyHash)
            }
            W.b_2.q(impl, columnMaterialized, setModifier)
            val font = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold))
            val textColor = q0.p_2.f
            val textAlign = c1.k_2(3)
            val lineHeight = labelColor
            // labelColor fills both the fourth and the tenth argument here, and it is the tenth
            // argument of the sub-label call too, so it shapes both texts. The text color is the
            // fixed q0.p_2.f, not a theme value.
            S.S1_2.b(label, null, textColor, lineHeight, null, font, 0L, null, textAlign, lineHeight, 0, false, 0, 0, null, impl, 384, 0, 129458)
            impl.W(-1608634604)
            val subLabel = subLabel
            if (subLabel != "") {
                val subFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold))
                val subTextAlign = c1.k_2(3)
                S.S1_2.b(subLabel, null, textColor, subLabelColor, null, subFont, 0L, null, subTextAlign, lineHeight, 0, false, 1, 0, null, impl, 384, 3072, 121266)
            }
            // Ends the impl.W(-1608634604) group; the two p(true) calls that follow close the
            // column and then the box, in reverse order of opening.
            impl.p(false)
            impl.p(true)
            impl.p(true)
        }
        return Unit
    }
}
