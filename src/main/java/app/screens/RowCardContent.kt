/*
 * Builds a row card as a two-argument lambda that takes a composer and an integer. Variant 0 emits
 * the content as a column: a 25-unit spacer, an optional header, a 70-unit gradient box with an
 * optional delete icon, body text, and then one of three footers chosen by `collapsed` and
 * `compact`. Any other variant emits a themed container with corner radius 12 and hands it a new
 * variant-0 instance built from the same fifteen constructor values. The only state held across
 * passes is the gradient drawer and the collapsed-footer click action, which are kept through the
 * composer. Every group that the code opens is closed on every path, so the order of the open and
 * close calls has to stay as written.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.iter.AppTheme
import app.iter.AppTheme2
import app.settings.ui.GradientDrawBehind
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.f
import W.g
import W.h0
import W.k
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Constructor values are only read, never changed. `header` and `body` may be null, but only
 * `header` is checked before use. `deleteAction` is the single callback behind every footer
 * button. `primaryModifier` is used only by the tag button, and `secondaryModifier` by the footer
 * button in both footer layouts.
 */
class RowCardContent(
    private val header: String?,
    private val startColor: Long,
    private val endColor: Long,
    private val body: String?,
    private val collapsed: Boolean,
    private val compact: Boolean,
    private val showDelete: Boolean,
    private val primaryModifier: j0.m_2,
    private val secondaryModifier: j0.m_2,
    private val appContext: Context,
    private val deleteAction: Function1<Any?, Any?>,
    private val tagLabel: String,
    private val tagColor: Long,
    private val footerText: String,
    private val footerColor: Long,
    private val variant: Int
) : Function2<Any?, Any?, Any?> {

    // Variant 0 lays out the card content; any other variant wraps a variant-0 instance in a surface.
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o1 as W.k_2
                // The check masks `o2` with 0xb (binary 1011) and compares the result with 2. For
                // example, o2 = 2 gives 2, and if `B()` is also true only `R()` runs and nothing
                // is laid out. o2 = 3 gives 3, so the full layout is built.
                if (((o2 as Number).toInt() and 0xb) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    val columnAlignment = j0.b_2.H
                    val modifier = j0.j_2.a
                    // The column measure policy is built from `E.j_2.c` and the horizontal
                    // alignment `j0.b_2.H`, with flag value 48 passed to the call.
                    val noIntrinsicsMeasurePolicy = E.u_2.a(E.j_2.c, columnAlignment, composer, 48)
                    val composer1 = composer as W.n_2
                    val compositeKeyHash = composer1.P
                    val compositionLocalMap = composer1.m()
                    val materializedModifier = j0.n_2.c(composer, modifier)
                    val factory = I0.j_2.b
                    // This `a0()` opens the outer column node, and the `p(true)` just before the
                    // return closes it, so all content below must stay between these two calls.
                    composer1.a0()
                    // When `O` is true the node is created from `factory` through `l`; otherwise
                    // `k0()` is called instead. The same choice is repeated for each nested node
                    // below.
                    if (composer1.O) {
                        composer1.l(factory)
                    } else {
                        composer1.k0()
                    }
                    val setMeasurePolicy = I0.j_2.f
                    W.b_2.q(composer, noIntrinsicsMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = I0.j_2.e
                    W.b_2.q(composer, compositionLocalMap, setLocalMap)
                    val function2 = I0.j_2.g
                    // The key hash is passed to `h0.w_2.o` when `O` is set or when the value read
                    // by `L()` differs from the current hash `P`. Otherwise that step is skipped.
                    if (composer1.O || composer1.L() != compositeKeyHash) {
                        h0.w_2.o(compositeKeyHash, composer1, compositeKeyHash, function2)
                    }
                    val function22 = I0.j_2.d
                    W.b_2.q(composer, materializedModifier, function22)
                    // The 25-unit top gap is kept in `topSpace` because the compact collapsed
                    // footer reuses the same value as its only content.
                    val topSpace = 25f
                    a.a_2.l(composer, c_2.d(modifier, topSpace))
                    // The group opened here wraps the optional header and is closed at the
                    // `p(false)` below whether or not the header is emitted, which keeps both
                    // paths balanced.
                    composer1.W(1315199621)
                    val header = this.header
                    if (header != null) {
                        val headerColor = (composer1.k(AppTheme2.localTheme) as AppTheme).headerTextColor
                        val horizontalPadding = 10f
                        // The header fills the full width (fraction 1.0), with 10 units of
                        // horizontal padding on each side and 15 units below it, going by the
                        // variable names.
                        val headerModifier = a_2.o(c_2.c(modifier, 1.0f), horizontalPadding, 0.0f, horizontalPadding, 15f, 2)
                        val headerStyle = S0.E_2(
                            0L,
                            a.a_2.x(22),
                            null,
                            a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_semibold)),
                            0L,
                            a.a_2.x(23),
                            null,
                            16646109
                        )
                        S.S1_2.b(
                            header,
                            headerModifier,
                            headerColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            c1.k_2(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            headerStyle,
                            composer,
                            48,
                            0,
                            65016
                        )
                    }
                    composer1.p(false)
                    val boxAlignment = j0.b_2.i
                    val iconSize = 70f
                    // The icon box is 70 units in both dimensions and is clipped with `M.f_2.a`.
                    val iconModifier = n0.e_2.b(c_2.k(c_2.d(modifier, iconSize), iconSize), M.f_2.a)
                    composer1.W(1315232892)
                    val startColor = this.startColor
                    // The gradient drawer is rebuilt only when `f()` reports a change in either
                    // colour, or when `L()` returns the `W.j_2.a` marker. In any other pass, the
                    // object read back from `L()` is reused as the draw callback.
                    val startChanged = composer1.f(startColor)
                    val endColor = this.endColor
                    val colorsChanged = startChanged or composer1.f(endColor)
                    var remembered = composer1.L()
                    val empty = W.j_2.a
                    if (colorsChanged || remembered === empty) {
                        val gradient = GradientDrawBehind(startColor, endColor, 2)
                        composer1.h0(gradient)
                        remembered = gradient
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDraw = remembered as (Any?) -> Unit
                    composer1.p(false)
                    // The gradient is attached as a draw-behind callback on the icon modifier, so
                    // the box below paints the two-colour fill under its content.
                    val modifier2 = androidx.compose.ui.draw.a_2.a(iconModifier, onDraw)
                    val noIntrinsicsMeasurePolicy2 = E.q_2.d(boxAlignment, false)
                    val compositeKeyHash2 = composer1.P
                    val compositionLocalMap2 = composer1.m()
                    val materializedModifier2 = j0.n_2.c(composer, modifier2)
                    // This nested box node is opened here and closed by the `p(true)` after the
                    // delete-icon branch, so the icon ends up inside the 70-unit gradient box.
                    composer1.a0()
                    if (composer1.O) {
                        composer1.l(factory)
                    } else {
                        composer1.k0()
                    }
                    W.b_2.q(composer, noIntrinsicsMeasurePolicy2, setMeasurePolicy)
                    W.b_2.q(composer, compositionLocalMap2, setLocalMap)
                    if (composer1.O || composer1.L() != compositeKeyHash2) {
                        h0.w_2.o(compositeKeyHash2, composer1, compositeKeyHash2, function2)
                    }
                    W.b_2.q(composer, materializedModifier2, function22)
                    val showDelete = this.showDelete
                    val compact = this.compact
                    // The delete icon fills the box at full fraction, with padding 20 when
                    // `compact` is true and 15 otherwise. Both branches open and close a group
                    // with different keys so the composer sees the two cases separately.
                    if (showDelete) {
                        composer1.W(432039332)
                        m4.d_2.b(com.bumptech.glide.c_2.a0(R.drawable.ic_delete, 0, composer), "delete", a_2.k(c_2.b(modifier, 1.0f), if (compact) 20f else 15f), null, null, 0.0f, null, composer, 56, 120)
                        composer1.p(false)
                    } else {
                        composer1.W(432485732)
                        composer1.p(false)
                    }
                    composer1.p(true)
                    val themeLocal = AppTheme2.localTheme
                    val bodyColor = (composer1.k(themeLocal) as AppTheme).bodyTextColor
                    val topPadding = 15f
                    val sidePadding = 10f
                    // Body text is full width, with 15 units above it and 10 on each side. Unlike
                    // the header, `body` is passed on without a null check.
                    val bodyModifier = a_2.o(c_2.c(modifier, 1.0f), sidePadding, topPadding, sidePadding, 0.0f, 8)
                    val bodyStyle = S0.E_2(
                        0L,
                        a.a_2.x(16),
                        null,
                        a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular)),
                        0L,
                        a.a_2.x(20),
                        S0.s_2(false),
                        16121821
                    )
                    val textAlign = c1.k_2(3)
                    S.S1_2.b(
                        this.body,
                        bodyModifier,
                        bodyColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65016
                    )
                    val verticalAlignment = j0.b_2.D
                    val deleteAction = this.deleteAction
                    val collapsed = this.collapsed
                    val secondaryModifier = this.secondaryModifier
                    val footerText = this.footerText
                    val footerColor = this.footerColor
                    // The footer depends on two flags. If not collapsed, it shows a row with a tag
                    // button and a footer button. If collapsed but not compact, it shows only the
                    // footer button. If collapsed and compact, it shows just a 25-unit spacer.
                    if (!collapsed) {
                        composer1.W(2119818375)
                        val spacing = 20f
                        // The footer row uses 20 units on the left, right and bottom and 15 on
                        // top. Its children are arranged by `E.j_2.h` and vertically aligned by
                        // `j0.b_2.D`.
                        val modifier3 = a_2.n(c_2.c(modifier, 1.0f), spacing, topPadding, spacing, spacing)
                        val noIntrinsicsMeasurePolicy3 = E.W_2.a(E.j_2.h, verticalAlignment, composer, 6)
                        val compositeKeyHash3 = composer1.P
                        val compositionLocalMap3 = composer1.m()
                        val materializedModifier3 = j0.n_2.c(composer, modifier3)
                        composer1.a0()
                        if (composer1.O) {
                            composer1.l(factory)
                        } else {
                            composer1.k0()
                        }
                        W.b_2.q(composer, noIntrinsicsMeasurePolicy3, setMeasurePolicy)
                        W.b_2.q(composer, compositionLocalMap3, setLocalMap)
                        if (composer1.O || composer1.L() != compositeKeyHash3) {
                            h0.w_2.o(compositeKeyHash3, composer1, compositeKeyHash3, function2)
                        }
                        W.b_2.q(composer, materializedModifier3, function22)
                        // Spacers of width 20 sit before, between and after the two buttons,
                        // giving the pattern spacer, tag button, spacer, footer button, spacer.
                        a.a_2.l(composer, c_2.k(modifier, spacing))
                        val corner = M.f_2.a(spacing)
                        val elevationValue = 5f
                        val elevation = S.t_2.b(elevationValue, 30)
                        val colors = S.t_2.d((composer1.k(themeLocal) as AppTheme).buttonColor, composer)
                        // The tag button border is 2 units wide and uses a brush built from the
                        // `theme_gradient_start` and `theme_gradient_end` colour resources.
                        val gradientColors = arrayOf(
                            q0.p_2(a.a_2.r(R.color.theme_gradient_start, composer)),
                            q0.p_2(a.a_2.r(R.color.theme_gradient_end, composer))
                        )
                        val brush = h3.b_2.o(i4.m_2.p0(gradientColors))
                        val border = z.u_2(2f, brush)
                        val context = appContext
                        // Both buttons in this row receive `deleteAction`, wrapped as
                        // `ItemClickHandler` variant 2 for the tag button and variant 3 for the
                        // footer button. The handlers are constructed fresh on every pass rather
                        // than kept through the composer.
                        val clickHandler = ItemClickHandler(context, deleteAction, 2)
                        // The tag button's content is `NodeMeasurer` variant 0, built from
                        // `tagLabel` and `tagColor`. The footer buttons use variants 1 and 2,
                        // built from `footerText` and `footerColor`.
                        val composable = e0.d_2.d(-770783203, NodeMeasurer(this.tagLabel, this.tagColor, 0), composer)
                        S.v1_2.g(clickHandler, primaryModifier, false, corner, colors, elevation, border, null, composable, composer, 805306368, 388)
                        a.a_2.l(composer, c_2.k(modifier, spacing))
                        val elevation2 = S.t_2.b(elevationValue, 30)
                        val corner2 = M.f_2.a(spacing)
                        val colors2 = S.t_2.a(a.a_2.r(R.color.theme_color, composer), 0L, composer, 14)
                        S.v1_2.a(
                            ItemClickHandler(context, deleteAction, 3),
                            secondaryModifier,
                            false,
                            corner2,
                            colors2,
                            elevation2,
                            null,
                            null,
                            null,
                            e0.d_2.d(-147322145, NodeMeasurer(footerText, footerColor, 1), composer),
                            composer,
                            805306368,
                            452
                        )
                        a.a_2.l(composer, c_2.k(modifier, spacing))
                        // The first `p(true)` closes the footer row node opened by `a0()`, and the
                        // `p(false)` that follows closes group 2119818375.
                        composer1.p(true)
                        composer1.p(false)
                    } else if (!compact) {
                        composer1.W(2123305534)
                        val spacing = 20f
                        val modifier4 = a_2.n(c_2.c(modifier, 1.0f), spacing, topPadding, spacing, spacing)
                        val noIntrinsicsMeasurePolicy4 = E.W_2.a(E.j_2.e, verticalAlignment, composer, 6)
                        val compositeKeyHash4 = composer1.P
                        val compositionLocalMap4 = composer1.m()
                        val materializedModifier4 = j0.n_2.c(composer, modifier4)
                        composer1.a0()
                        if (composer1.O) {
                            composer1.l(factory)
                        } else {
                            composer1.k0()
                        }
                        W.b_2.q(composer, noIntrinsicsMeasurePolicy4, setMeasurePolicy)
                        W.b_2.q(composer, compositionLocalMap4, setLocalMap)
                        if (composer1.O || composer1.L() != compositeKeyHash4) {
                            h0.w_2.o(compositeKeyHash4, composer1, compositeKeyHash4, function2)
                        }
                        W.b_2.q(composer, materializedModifier4, function22)
                        val elevation2 = S.t_2.b(5f, 30)
                        val corner2 = M.f_2.a(spacing)
                        val colors2 = S.t_2.a(a.a_2.r(R.color.theme_color, composer), 0L, composer, 14)
                        composer1.W(1538155413)
                        // The `ClickAction` variant 4 wrapper is rebuilt only when `g()` reports
                        // that `deleteAction` changed or when the stored value is the empty
                        // marker. Otherwise the object from `L()` is passed as the click callback.
                        val changed = composer1.g(deleteAction)
                        var obj = composer1.L()
                        if (changed || obj === empty) {
                            obj = ClickAction(deleteAction, 4)
                            composer1.h0(obj)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = obj as () -> Unit
                        composer1.p(false)
                        S.v1_2.a(
                            onClick,
                            secondaryModifier,
                            false,
                            corner2,
                            colors2,
                            elevation2,
                            null,
                            null,
                            null,
                            e0.d_2.d(1683107222, NodeMeasurer(footerText, footerColor, 2), composer),
                            composer,
                            805306368,
                            452
                        )
                        composer1.p(true)
                        composer1.p(false)
                    } else {
                        // In compact collapsed mode no buttons are built. The footer area is just
                        // another 25-unit spacer inside its own group.
                        composer1.W(2124729798)
                        a.a_2.l(composer, c_2.d(modifier, topSpace))
                        composer1.p(false)
                    }
                    // This closes the outer column opened before the top spacer, after whichever
                    // footer branch ran.
                    composer1.p(true)
                }
                return Unit
            }
            else -> {
                val composer = o1 as W.k_2
                // The container variant applies the same mask test as variant 0 before building
                // anything.
                if (((o2 as Number).toInt() and 0xb) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    // The container has corner radius 12, a background from the theme's
                    // `cardColor`, and padding 3 on the base modifier.
                    val shape = M.f_2.a(12f)
                    val themeLocal = AppTheme2.localTheme
                    val composer1 = composer as W.n_2
                    val cardColor = (composer1.k(themeLocal) as AppTheme).cardColor
                    val cardModifier = a_2.k(j0.j_2.a, 3f)
                    // The container's content lambda is a fresh `RowCardContent` that copies every
                    // constructor value except `variant`, which is forced to 0. This keeps the
                    // nesting one level deep, because variant 0 never builds another instance.
                    S.O1_2.a(
                        cardModifier,
                        shape,
                        cardColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        e0.d_2.d(
                            -2098989317,
                            RowCardContent(
                                header,
                                startColor,
                                endColor,
                                body,
                                collapsed,
                                compact,
                                showDelete,
                                primaryModifier,
                                secondaryModifier,
                                appContext,
                                deleteAction,
                                tagLabel,
                                tagColor,
                                footerText,
                                footerColor,
                                0
                            ),
                            composer1
                        ),
                        composer1,
                        12582918,
                        120
                    )
                }
                return Unit
            }
        }
    }
}
