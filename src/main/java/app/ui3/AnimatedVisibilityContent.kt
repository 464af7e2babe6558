/*
 * Emits a nested layout from a content lambda: an outer container holding a row that pairs the
 * R.string.label_name text with subtitle and, when title is set, a second row pairing the same
 * label with title. Each container is built by the same steps: get its policy, read impl.P and
 * impl.m(), materialize the modifier, choose impl.l(nodeFactory) or impl.k0() on impl.O, then push
 * policy, locals, key and modifier through W.b_2.q.
 */
package app.ui3

import app.theme.AppTheme
import app.theme.LocalAppTheme
import W.L
import W.O
import W.P
import W.W
import W.a0
import W.k
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * CardContent builds this with its label, labelColor, labelStyle, labelMaxLines and caption in
 * that order, so labelColor arrives here as fontSize and caption arrives as subtitle.
 */
class AnimatedVisibilityContent(
    private val title: String,
    private val fontSize: Long,
    private val textStyle: V0.t_2,
    private val maxLines: Int,
    private val subtitle: String,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * All three parameters are cast without a check, and p2 must be both a W.k_2 and a W.n_2 or a
     * ClassCastException follows. p3 is converted and dropped, so unlike ButtonContent there is no
     * early R() path and the full body always runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as x.t_2
        val composer = p2 as W.k_2
        (p3 as Number).toInt()
        val columnAlignment = j0.b_2.G
        val arrangement = E.j_2.g
        val modifierCompanion = j0.j_2.a
        val padding = 10f
        val columnModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, padding, 0.0f, 2)
        val columnPolicy = E.u_2.a(arrangement, columnAlignment, composer, 54)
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
        // The key hash is written only when impl.O is true or impl.L() differs from the key read
        // before the node was opened; each container repeats this test with its own key.
        if (impl.O || impl.L() != columnKey) {
            h0.w_2.o(columnKey, impl, columnKey, setKeyHash)
        }
        val setModifier = I0.j_2.d
        W.b_2.q(composer, columnMaterialized, setModifier)
        val rowAlignment = j0.b_2.D
        val rowPolicy = E.W_2.a(arrangement, rowAlignment, composer, 54)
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
        val heading = L2.H_2.U(R.string.label_name, composer)
        val headingModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 0.0f, 0.0f, padding, 7)
        val headingStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
        val themeLocal = LocalAppTheme
        // The color is looked up from LocalAppTheme at each use and cast to AppTheme, so a
        // provided value of any other type fails the cast.
        val headingColor = (impl.k(themeLocal) as AppTheme).textColor
        val size = fontSize
        val style = textStyle
        val lines = maxLines
        // The heading passes null in the font slot, while the value call below passes the body
        // font, so only the value text uses R.font.font_body.
        S.S1_2.b(heading, headingModifier, headingColor, size, style, null, 0L, null, null, 0L, 2, false, lines, 0, headingStyle, composer, 48, 48, 55248)
        val font = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_body))
        val valueModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, padding, 0.0f, 0.0f, padding, 6)
        val valueStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
        val valueColor = (impl.k(themeLocal) as AppTheme).textColor
        S.S1_2.b(subtitle, valueModifier, valueColor, size, style, font, 0L, null, null, 0L, 2, false, lines, 0, valueStyle, composer, 48, 48, 55184)
        // Calls to impl.p must stay balanced with their openers: in this method each impl.a0() is
        // closed by a p(true), and the impl.W(-936731771) group is closed by the p(false) further
        // down. This call ends the first row.
        impl.p(true)
        impl.W(-936731771)
        val title = title
        // The second row is shown only when a title is set
        if (title != "") {
            val titleRowPolicy = E.W_2.a(arrangement, rowAlignment, composer, 54)
            val titleRowKey = impl.P
            val titleRowLocals = impl.m()
            val titleRowMaterialized = j0.n_2.c(composer, modifierCompanion)
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.k0()
            }
            W.b_2.q(composer, titleRowPolicy, setMeasurePolicy)
            W.b_2.q(composer, titleRowLocals, setLocals)
            if (impl.O || impl.L() != titleRowKey) {
                h0.w_2.o(titleRowKey, impl, titleRowKey, setKeyHash)
            }
            W.b_2.q(composer, titleRowMaterialized, setModifier)
            val titleHeading = L2.H_2.U(R.string.label_name, composer)
            val titleHeadingModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 0.0f, 0.0f, padding, 7)
            val titleHeadingStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
            S.S1_2.b(titleHeading, titleHeadingModifier, (impl.k(themeLocal) as AppTheme).textColor, size, style, null, 0L, null, null, 0L, 2, false, lines, 0, titleHeadingStyle, composer, 48, 48, 55248)
            val titleFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_body))
            val titleModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, padding, 0.0f, 0.0f, padding, 6)
            val titleStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
            S.S1_2.b(title, titleModifier, (impl.k(themeLocal) as AppTheme).textColor, size, style, titleFont, 0L, null, null, 0L, 2, false, lines, 0, titleStyle, composer, 48, 48, 55184)
            impl.p(true)
        }
        // Closes the group opened before the title check, whether or not the title row was
        // emitted; the final p(true) then ends the outer container.
        impl.p(false)
        impl.p(true)
        return Unit
    }
}
