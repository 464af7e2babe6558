/*
 * Lays out a full-width column padded by padding. Its first row holds the main text and an icon
 * button rotated by rotationState. Below that row, the Boolean read from visibleState is passed
 * along with an AnimatedVisibilityContent built from the label fields. The remembered click
 * callback and that Boolean both come from the same visibleState object.
 */
package app.ui3

import app.actions.StateActions
import app.theme.AppTheme
import app.theme.LocalAppTheme
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.h0
import W.k
import W.k0
import W.l
import W.m
import W.p
import runtime.getValue
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class CardContent(
    private val padding: Float,
    private val text: String,
    private val contentColor: Long,
    private val contentStyle: V0.t_2,
    private val rotationState: W.Q0_2,
    private val visibleState: W.W_2,
    private val label: String,
    private val labelColor: Long,
    private val labelStyle: V0.t_2,
    private val labelMaxLines: Int,
    private val caption: String,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as E.x_2
        val composer = p2 as W.k_2
        val changedFlags = (p3 as Number).toInt()
        // The skip rule matches ButtonContent: R() is reached only when bits 0, 4 and 6 of the
        // flags read 0, 1, 0 and B() is true.
        if ((changedFlags and 0x51) == 16 && (composer as W.n_2).B()) {
            (composer as W.n_2).R()
        } else {
            val modifierCompanion = j0.j_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), padding)
            val columnPolicy = E.u_2.a(E.j_2.c, j0.b_2.G, composer, 0)
            val impl = composer as W.n_2
            val columnKey = impl.P
            val columnLocals = impl.m()
            val columnMaterialized = j0.n_2.c(composer, columnModifier)
            val nodeFactory = I0.j_2.b
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.k0()
            }
            val setMeasurePolicy = I0.j_2.f
            W.b_2.q(composer, columnPolicy, setMeasurePolicy)
            val setLocals = I0.j_2.e
            W.b_2.q(composer, columnLocals, setLocals)
            val setKeyHash = I0.j_2.g
            if (impl.O || impl.L() != columnKey) {
                h0.w_2.o(columnKey, impl, columnKey, setKeyHash)
            }
            val setModifier = I0.j_2.d
            W.b_2.q(composer, columnMaterialized, setModifier)
            val rowAlignment = j0.b_2.E
            val rowPolicy = E.W_2.a(E.j_2.a, rowAlignment, composer, 48)
            val rowKey = impl.P
            val rowLocals = impl.m()
            val rowMaterialized = j0.n_2.c(composer, modifierCompanion)
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.k0()
            }
            W.b_2.q(composer, rowPolicy, setMeasurePolicy)
            W.b_2.q(composer, rowLocals, setLocals)
            if (impl.O || impl.L() != rowKey) {
                h0.w_2.o(rowKey, impl, rowKey, setKeyHash)
            }
            W.b_2.q(composer, rowMaterialized, setModifier)
            val textModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.o(E.Z_2.a(modifierCompanion, 6.0f), 10f, 0.0f, 0.0f, 0.0f, 14))
            val font = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold))
            val textColor = (impl.k(LocalAppTheme) as AppTheme).textColor
            // contentColor fills the fourth argument, the same slot AnimatedVisibilityContent uses
            // for its fontSize, while the color itself comes from the theme.
            S.S1_2.b(text, textModifier, textColor, contentColor, contentStyle, font, 0L, null, null, 0L, 2, false, 0, 0, null, composer, 0, 48, 128912)
            // rotationState is read on every run, and its value must be a Number or the cast
            // fails.
            val iconModifier = n0.i_2.h(n0.a_2.a(E.Z_2.a(modifierCompanion, 1.0f), 1.0f), (rotationState.getValue() as Number).toFloat())
            impl.W(733647284)
            var remembered = impl.L()
            val empty = W.j_2.a
            val visible = visibleState
            // StateActions(visibleState, 23) is created only when the slot holds the sentinel, so
            // later runs reuse the first instance instead of building a new one.
            if (remembered === empty) {
                remembered = StateActions(visible, 23)
                impl.h0(remembered)
            }
            val onClick = remembered as Function0<*>
            impl.p(false)
            S.v1_2.e(onClick, iconModifier, false, null, CardSingletons.iconContent, composer, 196614)
            impl.p(true)
            // visibleState's value must be a Boolean. It is handed to
            // androidx.compose.animation.b_2.c together with the content lambda keyed -955430507
            // and the composer.
            val isVisible = visible.getValue() as Boolean
            val size = labelColor
            val style = labelStyle
            val label = label
            val lines = labelMaxLines
            val caption = caption
            androidx.compose.animation.b_2.c(isVisible, null, null, null, null,
                e0.d_2.d(-955430507, AnimatedVisibilityContent(label, size, style, lines, caption), composer), composer, 1572870, 30)
            // Closes the column opened at the top; the row was already closed by the p(true) after
            // the icon call.
            impl.p(true)
        }
        return Unit
    }
}
