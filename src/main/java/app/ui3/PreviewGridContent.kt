/*
 * Draws a preview card for the file at the pager's current index. The card holds a header with an
 * icon and a selection switch, the previews built by RowPreviewInfo, the item's formatted size,
 * and a row with its path and an action button. One class serves as two composable lambdas chosen
 * by mode. The instance from the first public constructor (mode 1) draws the card surface. For its
 * content it builds a second instance through the other constructor (mode 0) with the same values.
 * The switch, the size text and the path all index the list with pagerState.j(), so what they show
 * follows the pager.
 */
package app.ui3

import J.j
import F3.IconButtonContent
import app.item.AllFileDetailsData
import I3.ItemCallbacks
import app.screens.ClickActions
import S.O1_2
import S.S1_2
import S.v1_2
import U3.AppTheme
import app.media2.MainViewModel
import android.content.Context
import W.B
import W.L
import W.O
import W.P
import W.R
import W.W
import W.a0
import W.k0
import W.l
import W.m
import W.p
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

// Mode 1 draws the outer card, mode 0 draws the card's content.
class PreviewGridContent private constructor(
    private val mode: Int,
    private val weight: Float,
    private val theme: AppTheme,
    private val isCompact: Boolean,
    private val items: List<AllFileDetailsData>?,
    private val pagerState: J.d_2,
    private val iconRes: Int,
    private val context: Context,
    private val showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>?,
    private val viewModel: MainViewModel,
    private val callbacks: ItemCallbacks,
    private val selectedItem: AllFileDetailsData,
    private val navigator: v4.c_2<*, *>
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes mode 1, the outer card. Its parameter order differs from the other public
     * constructor's even though the types are the same, and that difference is what lets the two
     * overloads coexist.
     */
    constructor(
        weight: Float,
        theme: AppTheme,
        isCompact: Boolean,
        items: List<AllFileDetailsData>?,
        pagerState: J.d_2,
        iconRes: Int,
        context: Context,
        showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>?,
        viewModel: MainViewModel,
        callbacks: ItemCallbacks,
        selectedItem: AllFileDetailsData,
        navigator: v4.c_2<*, *>
    ) : this(
        1, weight, theme, isCompact, items, pagerState, iconRes, context, showPermissionDialog,
        viewModel, callbacks, selectedItem, navigator
    )

    /**
     * Fixes mode 0, the card's content. The mode-1 branch of invoke calls this constructor with
     * its own fields, so both instances share the same list, pager, view model, callbacks and
     * navigator.
     */
    constructor(
        items: List<AllFileDetailsData>?,
        isCompact: Boolean,
        pagerState: J.d_2,
        theme: AppTheme,
        iconRes: Int,
        context: Context,
        showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>?,
        viewModel: MainViewModel,
        callbacks: ItemCallbacks,
        selectedItem: AllFileDetailsData,
        weight: Float,
        navigator: v4.c_2<*, *>
    ) : this(
        0, weight, theme, isCompact, items, pagerState, iconRes, context, showPermissionDialog,
        viewModel, callbacks, selectedItem, navigator
    )

    /**
     * The first argument must be the composer and the second a Number; otherwise the casts throw.
     * The result is always Unit. When the second argument masked with 11 equals 2 and composer.B()
     * is true, only composer.R() runs.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = o1 as W.k_2
                if (((o2 as Number).toInt() and 11) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    val base = j0.j_2.a
                    // The outer column starts from base, with 10f passed to a_2.k and 3 to c_2.n.
                    // Its policy, locals, hash and materialized modifier are all captured before
                    // a0() so they can be written afterwards.
                    val columnModifier = androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.layout.a_2.k(base, 10f), 3
                    )
                    val columnPolicy = E.u_2.a(E.j_2.e, j0.b_2.H, composer, 54)
                    val composerImpl = composer as W.n_2
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = j0.n_2.c(composer, columnModifier)
                    val nodeFactory = I0.j_2.b
                    // The column, the header and the row each follow the same sequence. First
                    // a0(), then l(nodeFactory) when O is true or k0() otherwise. Then come the
                    // policy, locals, hash and modifier writes in that order, and later exactly
                    // one p(true).
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = I0.j_2.f
                    W.b_2.q(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = I0.j_2.e
                    W.b_2.q(composer, columnLocals, setLocals)
                    val setHash = I0.j_2.g
                    // h0.w_2.o runs only when O is true or L() no longer equals the hash read from
                    // P before a0(). Otherwise the stored hash is left alone.
                    if (composerImpl.O || composerImpl.L() != columnHash) {
                        h0.w_2.o(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = I0.j_2.d
                    W.b_2.q(composer, columnMaterialized, setModifier)
                    // W(1306578519) is matched by the p(false) after the null check. It is reached
                    // whether or not the header is drawn.
                    composerImpl.W(1306578519)
                    val pager = pagerState
                    val list = items
                    // With a null items list, the whole header (icon and switch) is skipped.
                    if (list != null) {
                        val headerAlignment = j0.b_2.D
                        val headerArrangement = E.j_2.g
                        val headerModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                        val headerPolicy = E.W_2.a(headerArrangement, headerAlignment, composer, 54)
                        val headerHash = composerImpl.P
                        val headerLocals = composerImpl.m()
                        val headerMaterialized = j0.n_2.c(composer, headerModifier)
                        composerImpl.a0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.k0()
                        }
                        W.b_2.q(composer, headerPolicy, setMeasurePolicy)
                        W.b_2.q(composer, headerLocals, setLocals)
                        if (composerImpl.O || composerImpl.L() != headerHash) {
                            h0.w_2.o(headerHash, composerImpl, headerHash, setHash)
                        }
                        W.b_2.q(composer, headerMaterialized, setModifier)
                        val painter = M1.a_2.V(iconRes, composer)
                        val iconTint = theme.iconColor
                        S.m0_2.b(
                            painter,
                            "Preview",
                            androidx.compose.foundation.layout.c_2.i(base, 48f),
                            iconTint,
                            composer,
                            432,
                            0
                        )
                        // The switch shows the selected flag of the item at pager.j(). That index
                        // must be within the list's range, and selected must hold a Boolean for
                        // the cast to succeed.
                        val checked = list[pager.j()].selected.value as Boolean
                        val switchColors = v1_2.l(theme.iconColor, 0L, composer, 62)
                        // Toggling goes to PreviewSelectClickHandle with the same list and pager,
                        // so the handler works on the item the switch shows. This class passes 1
                        // as the last argument.
                        S.M_2.a(
                            checked,
                            PreviewSelectClickHandle(context, showPermissionDialog, viewModel, list, pager, callbacks, 1),
                            null,
                            false,
                            switchColors,
                            composer,
                            0,
                            44
                        )
                        // Closes the header opened by the a0() above. It stays inside the null
                        // check because the header is only opened there.
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    // Content padding is 24f when isCompact is true and 16f otherwise. The shared
                    // spacing of 5f is passed into the pager, size text and path row modifiers.
                    val pagerPadding = androidx.compose.foundation.layout.a_2.a(if (isCompact) 24f else 16f, 0.0f, 2)
                    val spacing = 5f
                    val pagerModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.m(base, 0.0f, spacing, 1), 1.0f
                    )
                    // Each page is drawn by RowPreviewInfo with the pager, the list (still
                    // nullable here), selectedItem, weight and iconRes, with 1 as its last
                    // argument.
                    L2.H_2.k(
                        pager, pagerModifier, pagerPadding, null, 0.0f, null, null, false, null, null, null,
                        e0.d_2.d(-1974107439, RowPreviewInfo(pager, list, selectedItem, weight, iconRes, 1), composer),
                        composer,
                        48
                    )
                    val sizeModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13
                    )
                    // Everything below indexes list by pager.j(), so items must be non-null from
                    // here on. A null list gets past the skipped header but throws at this line.
                    list!!
                    // The size text formats the current item's byteSize. For example, when the
                    // pager moves to index 2, it shows list[2].byteSize formatted.
                    val sizeText = FormatUtils.formatSize(list[pager.j()].byteSize)
                    val sizeFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_regular))
                    val sizeFontSize = a.a_2.x(15)
                    val textColor = theme.textColor
                    val sizeStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
                    S1_2.b(
                        sizeText, sizeModifier, textColor, sizeFontSize, null, sizeFont, 0L, null, c1.k_2(5), 0L, 2,
                        false, 1, 0, sizeStyle, composer, 3120, 3120, 54704
                    )
                    val rowAlignment = j0.b_2.E
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13
                    )
                    val rowPolicy = E.W_2.a(E.j_2.a, rowAlignment, composer, 48)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = j0.n_2.c(composer, rowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    W.b_2.q(composer, rowPolicy, setMeasurePolicy)
                    W.b_2.q(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        h0.w_2.o(rowHash, composerImpl, rowHash, setHash)
                    }
                    W.b_2.q(composer, rowMaterialized, setModifier)
                    // The path row reads the same index as the switch and size text.
                    // PathClickAction is attached to the path text's modifier with the same list
                    // and pager, so the action gets the item being shown.
                    val path = list[pager.j()].path
                    val pathFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_body))
                    val pathFontSize = a.a_2.x(12)
                    val pathStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
                    val pathModifier = androidx.compose.foundation.a_2.f(
                        E.Z_2.a(base, 1.0f), null, PathClickAction(context, list, pager, 1), 7
                    )
                    val pathAlign = c1.k_2(5)
                    S1_2.b(
                        path, pathModifier, theme.textColor, pathFontSize, null, pathFont, 0L, null, pathAlign, 0L, 2,
                        false, 5, 0, pathStyle, composer, 3072, 3120, 54704
                    )
                    val buttonModifier = androidx.compose.foundation.layout.c_2.i(base, 32f)
                    // The trailing button runs ClickActions with navigator, list and pager and
                    // code 4. Its content is IconButtonContent(theme, 20).
                    v1_2.e(
                        ClickActions(context, navigator, list, pager, 4),
                        buttonModifier,
                        false,
                        null,
                        e0.d_2.d(2121244497, IconButtonContent(theme, 20), composer),
                        composer,
                        196656
                    )
                    // These two p(true) calls close the path row and then the outer column, the
                    // reverse of the order their a0() calls opened them.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = o1 as W.k_2
                if (((o2 as Number).toInt() and 11) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    // weight goes to M.f_2.a to build the card's shape and is also forwarded to
                    // RowPreviewInfo. The card's modifier gets 16f when isCompact is true and 0f
                    // otherwise.
                    val shape = M.f_2.a(weight)
                    val background = theme.backgroundColor
                    val cardModifier = androidx.compose.foundation.layout.a_2.m(
                        j0.j_2.a, if (isCompact) 16f else 0f, 0.0f, 2
                    )
                    // The card's content is a new mode-0 PreviewGridContent built from this
                    // instance's fields, so the card and its content always draw from the same
                    // list, pager and selection state.
                    O1_2.a(
                        cardModifier, shape, background, 0L, 0.0f, 0.0f, null,
                        e0.d_2.d(
                            -1529765670,
                            PreviewGridContent(
                                items, isCompact, pagerState, theme, iconRes, context, showPermissionDialog,
                                viewModel, callbacks, selectedItem, weight, navigator
                            ),
                            composer
                        ),
                        composer,
                        12582912,
                        120
                    )
                }
                return Unit
            }
        }
    }
}
