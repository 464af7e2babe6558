/*
 * Draws the list-screen version of the file preview card. The outer card and its content are the
 * same class in two modes: the mode-1 instance passes a mode-0 copy of its values as the card's
 * content. The content stacks a header with an icon and a selection switch, paged previews given a
 * 0.9f weight, the current item's formatted size, and a path row with an action button. The J.d_2
 * kept in selectedItem drives the previews and gives the index through j(), while the
 * AllFileDetailsData kept in pagerState is only handed to RowPreviewInfo.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui3

import j0.c
import J.j
import app.settings.ui.ContextAction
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
import androidx.compose.foundation.layout.LayoutWeightElement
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
class PreviewListContent private constructor(
    private val mode: Int,
    private val weight: Float,
    private val theme: AppTheme,
    private val items: List<AllFileDetailsData>?,
    private val selectedItem: J.d_2,
    private val iconRes: Int,
    private val context: Context,
    private val showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>?,
    private val viewModel: MainViewModel,
    private val callbacks: ItemCallbacks,
    private val pagerState: AllFileDetailsData,
    private val navigator: ContextAction
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes mode 1, the outer card. There is no isCompact flag here, so the card's modifier and
     * the content padding do not vary.
     */
    constructor(
        weight: Float,
        theme: AppTheme,
        items: List<AllFileDetailsData>?,
        selectedItem: J.d_2,
        iconRes: Int,
        context: Context,
        showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>?,
        viewModel: MainViewModel,
        callbacks: ItemCallbacks,
        pagerState: AllFileDetailsData,
        navigator: ContextAction
    ) : this(
        1, weight, theme, items, selectedItem, iconRes, context, showPermissionDialog,
        viewModel, callbacks, pagerState, navigator
    )

    /**
     * Fixes mode 0. The mode-1 branch of invoke calls it with its own fields, so the card's
     * content shares the same list, selection, view model, callbacks and navigator.
     */
    constructor(
        items: List<AllFileDetailsData>?,
        selectedItem: J.d_2,
        theme: AppTheme,
        iconRes: Int,
        context: Context,
        showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>?,
        viewModel: MainViewModel,
        callbacks: ItemCallbacks,
        pagerState: AllFileDetailsData,
        weight: Float,
        navigator: ContextAction
    ) : this(
        0, weight, theme, items, selectedItem, iconRes, context, showPermissionDialog,
        viewModel, callbacks, pagerState, navigator
    )

    /**
     * The first argument must be the composer and the second a Number, or the casts throw. The
     * result is always Unit. When the masked check and composer.B() both hold, only composer.R()
     * runs.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = o1 as W.k_2
                if (((o2 as Number).toInt() and 11) == 2 && (composer as W.n_2).B()) {
                    composer.R()
                } else {
                    val base = j0.j_2.a
                    // The column starts from base, with 10f passed to a_2.k and then 500f and 0f
                    // passed to c_2.f. These are fixed values, unlike the PreviewGridContent
                    // column, which uses c_2.n with 3.
                    val columnModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.k(base, 10f), 500f, 0.0f, 2
                    )
                    val columnPolicy = E.u_2.a(E.j_2.e, j0.b_2.H, composer, 54)
                    val composerImpl = composer as W.n_2
                    // The hash, locals and materialized modifier are captured before a0(). The
                    // hash is later compared with L(), so h0.w_2.o runs only when O is true or the
                    // value has changed.
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = j0.n_2.c(composer, columnModifier)
                    val nodeFactory = I0.j_2.b
                    // The column, the header and the row each follow one sequence. First a0(),
                    // then l(nodeFactory) or k0() depending on O, then the policy, locals, hash
                    // and modifier writes, and finally one p(true).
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
                    if (composerImpl.O || composerImpl.L() != columnHash) {
                        h0.w_2.o(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = I0.j_2.d
                    W.b_2.q(composer, columnMaterialized, setModifier)
                    // W(1659359069) is matched by the p(false) after the null check. Both paths
                    // through the header reach that call.
                    composerImpl.W(1659359069)
                    val selection = selectedItem
                    val list = items
                    // A null items list skips the icon and switch header entirely.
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
                        // selection.j() supplies the index into the list, so it must be in range.
                        // The item's selected value must be a Boolean for the cast to succeed.
                        val checked = list[selection.j()].selected.value as Boolean
                        val switchColors = v1_2.l(theme.iconColor, 0L, composer, 62)
                        // The switch hands its toggle to PreviewSelectClickHandle with the same
                        // list and selection, so the handler works on the shown item. The last
                        // argument is 0 here, where PreviewGridContent passes 1.
                        S.M_2.a(
                            checked,
                            PreviewSelectClickHandle(context, showPermissionDialog, viewModel, list, selection, callbacks, 0),
                            null,
                            false,
                            switchColors,
                            composer,
                            0,
                            44
                        )
                        // Closes the header node. It stays inside the null check because the
                        // header is only opened there.
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    // Content padding is a fixed 30f here, with no compact variant. The 5f spacing
                    // below is reused for the pager, the size text and the path row.
                    val pagerPadding = androidx.compose.foundation.layout.a_2.a(30f, 0.0f, 2)
                    val spacing = 5f
                    val pagerBase = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.m(base, 0.0f, spacing, 1), 1.0f
                    )
                    if (!(0.9f > 0.0)) {
                        F.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(0.9f, true) gives the preview area a 0.9f weight with
                    // fill enabled. It is chained onto pagerBase with c, after the spacing and the
                    // 1.0f value.
                    val pagerModifier = pagerBase.c(LayoutWeightElement(0.9f, true))
                    // The previews are driven by selection. Each page is drawn by RowPreviewInfo
                    // with selection, list, pagerState, weight and iconRes, with 0 as its last
                    // argument.
                    L2.H_2.k(
                        selection, pagerModifier, pagerPadding, null, 0.0f, null, null, false, null, null, null,
                        e0.d_2.d(985208079, RowPreviewInfo(selection, list, pagerState, weight, iconRes, 0), composer),
                        composer,
                        384
                    )
                    val sizeModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13
                    )
                    // Every block below indexes list by selection.j(), so items must be non-null
                    // from this point. A null list skips the header above but throws here.
                    list!!
                    // The size text follows the selection. For example, when selection.j() returns
                    // 2, this formats list[2].byteSize.
                    val sizeText = FormatUtils.formatSize(list[selection.j()].byteSize)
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
                    // The path text reads the same index as the switch and size. PathClickAction
                    // gets list and selection with 0 as its last argument, so a tap on the path
                    // acts on the shown item.
                    val path = list[selection.j()].path
                    val pathFont = a.a_2.g(com.bumptech.glide.d_2.d(R.font.font_body))
                    val pathFontSize = a.a_2.x(12)
                    val pathStyle = S0.E_2(0L, 0L, null, null, 0L, 0L, S0.s_2(false), 16252927)
                    val pathModifier = androidx.compose.foundation.a_2.f(
                        E.Z_2.a(base, 1.0f), null, PathClickAction(context, list, selection, 0), 7
                    )
                    val pathAlign = c1.k_2(5)
                    S1_2.b(
                        path, pathModifier, theme.textColor, pathFontSize, null, pathFont, 0L, null, pathAlign, 0L, 2,
                        false, 5, 0, pathStyle, composer, 3072, 3120, 54704
                    )
                    val buttonModifier = androidx.compose.foundation.layout.c_2.i(base, 32f)
                    // The trailing button runs ClickActions with the ContextAction navigator, list
                    // and selection and code 3. Its content is IconButtonContent(theme, 19).
                    v1_2.e(
                        ClickActions(context, navigator, list, selection, 3),
                        buttonModifier,
                        false,
                        null,
                        e0.d_2.d(-2041706353, IconButtonContent(theme, 19), composer),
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
                    // weight is used for the card's shape through M.f_2.a and is also forwarded to
                    // RowPreviewInfo. The card's modifier is base with 48f passed twice to a_2.l.
                    val shape = M.f_2.a(weight)
                    val background = theme.backgroundColor
                    val base = j0.j_2.a
                    val size = 48f
                    val cardModifier = androidx.compose.foundation.layout.a_2.l(base, size, size)
                    // The content lambda is a new mode-0 PreviewListContent built from this
                    // instance's fields, so the card always draws the same list, selection and
                    // callbacks as the instance that created it.
                    O1_2.a(
                        cardModifier, shape, background, 0L, 0.0f, 0.0f, null,
                        e0.d_2.d(
                            115654438,
                            PreviewListContent(
                                items, selectedItem, theme, iconRes, context, showPermissionDialog,
                                viewModel, callbacks, pagerState, weight, navigator
                            ),
                            composer
                        ),
                        composer,
                        12582918,
                        120
                    )
                }
                return Unit
            }
        }
    }
}
