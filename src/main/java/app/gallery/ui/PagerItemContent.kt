/*
 * Builds one page of a grouped file view: a container layout node whose content comes from a
 * com.bumptech.glide.d_2.k call given a FilterContentLambda. invoke takes a scope, an index it
 * converts but never uses, a composer and a changed-bits integer, and either builds the page or
 * calls R on the composer. Inside the container, a value built from countState, equal padding on
 * all four sides and the base modifier adjusted by 1.0f and spacing all go to that call. Variants
 * 0 and 1 give the lambda source and a variant number; the other variant first remembers a 512 by
 * 512 thumbnail loader and passes that instead.
 */
package app.gallery.ui

import W.Q0_2
import W.W_2
import android.content.Context
import app.filter.FilterContentLambda
import app.item.MainClass
import app.media2.MainViewModel
import app.settings.ui.OuterLayoutNode
import app.theme.AppTheme
import app.utils.AppComposeUtils
import W.B
import W.L
import W.O
import W.P
import W.R
import W.a0
import W.k0
import W.l
import W.m
import W.p

/**
 * Every branch of invoke casts countState.value to Number and source to OuterLayoutNode, so both
 * must hold those types. sizeState is only handed on to the FilterContentLambda and is never read
 * here.
 */
class PagerItemContent(
    private val padding: Float,
    private val spacing: Float,
    private val countState: Q0_2,
    private val listItemsSource: MainClass,
    private val source: Function2<*, *, *>,
    private val config: MainViewModel,
    private val context: Context,
    private val listener: AppTheme,
    private val sizeState: Q0_2,
    private val selectedState: W_2,
    private val pressedState: W_2,
    private val focusedState: W_2,
    private val variant: Int
) : Function4<Any, Any, Any, Any, Any> {

    /**
     * The form the grouped file list builds it by, with its own argument names: the padding
     * ([boxWidthDp]), the grid height ([thumbSize]), the column count state, the group, the
     * preload request transform, the view model, the context, the theme, the cell size state,
     * the preview states and the variant ([id]). [unused] only keeps the JVM signature apart from
     * the primary constructor's.
     */
    constructor(
        boxWidthDp: Float,
        thumbSize: Float,
        selectedState: Q0_2,
        mainClass: MainClass,
        detailsProvider: Function2<*, *, *>,
        viewModel: MainViewModel,
        context: Context,
        palette: AppTheme,
        boxWidthDpState: Q0_2,
        allFileDetailsPreview: W_2,
        selectedMainClass: W_2,
        isToShowPreview: W_2,
        id: Int,
        unused: Unit = Unit,
    ) : this(
        boxWidthDp, thumbSize, selectedState, mainClass, detailsProvider, viewModel, context, palette,
        boxWidthDpState, allFileDetailsPreview, selectedMainClass, isToShowPreview, id,
    )

    /**
     * Takes source typed as OuterLayoutNode, which matches invoke's casts, and fixes variant at 2.
     * It puts imageState and source first and sizeState last, so arguments cannot be passed in the
     * primary constructor's order.
     */
    constructor(
        imageState: MainClass,
        source: OuterLayoutNode,
        padding: Float,
        spacing: Float,
        countState: Q0_2,
        config: MainViewModel,
        context: Context,
        listener: AppTheme,
        selectedState: W_2,
        pressedState: W_2,
        focusedState: W_2,
        sizeState: Q0_2
    ) : this(
        padding = padding,
        spacing = spacing,
        countState = countState,
        listItemsSource = imageState,
        source = source,
        config = config,
        context = context,
        listener = listener,
        sizeState = sizeState,
        selectedState = selectedState,
        pressedState = pressedState,
        focusedState = focusedState,
        variant = 2
    )

    /**
     * Returns Unit on every path. p1 must be a G.c_2 and p2 a Number even though neither value is
     * used, since the casts throw otherwise.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        when (variant) {
            0 -> {
                p1 as G.c_2
                (p2 as Number).toInt()
                val composer = p3 as W.k_2
                val changed = (p4 as Number).toInt()
                // 641 is 512 + 128 + 1. The page is built whenever changed under that mask is
                // anything but 128, and only in that one case does B() decide, with the page
                // skipped when B() returns true. Example: changed 128 masks to 128, so B() is
                // asked; changed 129 masks to 129, so the page is built without asking.
                if ((changed and 641) != 128 || !((composer as W.n_2).B())) {
                    // Emit the container layout node
                    val alignment = j0.b_2.i
                    val modifier = j0.j_2.a
                    val measurePolicy = E.q_2.d(alignment, false)
                    val composerImpl = composer as W.n_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = j0.n_2.c(composer, modifier)
                    val nodeFactory = I0.j_2.b
                    // The calls run in a fixed order: a0, then l(nodeFactory) if O is true or k0
                    // if not, then W.b_2.q for the measure policy and the local map, the hash
                    // step, and W.b_2.q for the materialized modifier. p(true) after the content
                    // closes the sequence.
                    composerImpl.a0()
                    if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.k0()
                    W.b_2.q(composer, measurePolicy, I0.j_2.f)
                    W.b_2.q(composer, localMap, I0.j_2.e)
                    val lambda = I0.j_2.g
                    // h0.w_2.o runs only when O is true or L() differs from the P value read
                    // above; that P value is passed to it twice.
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        h0.w_2.o(compositeKeyHash, composerImpl, compositeKeyHash, lambda)
                    }
                    W.b_2.q(composer, materialized, I0.j_2.d)
                    // countState.value is converted to Int each time the page is built, so a
                    // non-numeric value throws here.
                    val imageRequest = H.b_2((countState.value as Number).toInt())
                    val paddingValues = E.S_2(padding, padding, padding, padding)
                    // modifier passes through layout.c_2.c with 1.0f and then through layout.c_2.d
                    // with spacing; the result becomes the second argument of the call below.
                    val heightRatio = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), spacing)
                    // Apart from the countState value, the modifier, the padding, true, the lambda
                    // and the composer, every argument is null, and the last two integers are
                    // passed as they stand. The lambda is built with variant 1 here and 2 in the
                    // next branch.
                    com.bumptech.glide.d_2.k(
                        imageRequest,
                        heightRatio,
                        null,
                        paddingValues,
                        null,
                        null,
                        null,
                        true,
                        null,
                        FilterContentLambda(
                            listItemsSource,
                            source as OuterLayoutNode,
                            config,
                            context,
                            listener,
                            sizeState,
                            selectedState,
                            pressedState,
                            focusedState,
                            1
                        ),
                        composer,
                        100663296,
                        756
                    )
                    composerImpl.p(true)
                } else {
                    (composer as W.n_2).R()
                }
                return Unit
            }
            // Same steps as variant 0; only the FilterContentLambda's last argument differs, 2
            // instead of 1.
            1 -> {
                p1 as G.c_2
                (p2 as Number).toInt()
                val composer = p3 as W.k_2
                val changed = (p4 as Number).toInt()
                if ((changed and 641) != 128 || !((composer as W.n_2).B())) {
                    // Emit the container layout node
                    val alignment = j0.b_2.i
                    val modifier = j0.j_2.a
                    val measurePolicy = E.q_2.d(alignment, false)
                    val composerImpl = composer as W.n_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = j0.n_2.c(composer, modifier)
                    val nodeFactory = I0.j_2.b
                    composerImpl.a0()
                    if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.k0()
                    W.b_2.q(composer, measurePolicy, I0.j_2.f)
                    W.b_2.q(composer, localMap, I0.j_2.e)
                    val lambda = I0.j_2.g
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        h0.w_2.o(compositeKeyHash, composerImpl, compositeKeyHash, lambda)
                    }
                    W.b_2.q(composer, materialized, I0.j_2.d)
                    val imageRequest = H.b_2((countState.value as Number).toInt())
                    val paddingValues = E.S_2(padding, padding, padding, padding)
                    val heightRatio = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), spacing)
                    com.bumptech.glide.d_2.k(
                        imageRequest,
                        heightRatio,
                        null,
                        paddingValues,
                        null,
                        null,
                        null,
                        true,
                        null,
                        FilterContentLambda(
                            listItemsSource,
                            source as OuterLayoutNode,
                            config,
                            context,
                            listener,
                            sizeState,
                            selectedState,
                            pressedState,
                            focusedState,
                            2
                        ),
                        composer,
                        100663296,
                        756
                    )
                    composerImpl.p(true)
                } else {
                    (composer as W.n_2).R()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 or 1, including the 2 set by the OuterLayoutNode
                // constructor.
                p1 as G.c_2
                (p2 as Number).toInt()
                val composer = p3 as W.k_2
                val changed = (p4 as Number).toInt()
                // The skip check is the same as in the other branches. When the page is built,
                // this branch first remembers a type 2 thumbnail loader over listItemsSource.list,
                // before the container node is emitted; imageRequest holds that loader, and imgReq
                // below holds the countState value.
                if ((changed and 641) != 128 || !((composer as W.n_2).B())) {
                    // 512 x 512 preload size, packed as two float bit patterns
                    val imageRequest = AppComposeUtils.rememberThumbnailLoader(
                        listItemsSource.list,
                        (512.0f.toRawBits().toLong() shl 32) or (512.0f.toRawBits().toLong() and 0xffffffffL),
                        2,
                        source as OuterLayoutNode,
                        composer
                    )
                    // Emit the container layout node
                    val alignment = j0.b_2.i
                    val modifier = j0.j_2.a
                    val measurePolicy = E.q_2.d(alignment, false)
                    val composerImpl = composer as W.n_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = j0.n_2.c(composer, modifier)
                    val nodeFactory = I0.j_2.b
                    composerImpl.a0()
                    if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.k0()
                    W.b_2.q(composer, measurePolicy, I0.j_2.f)
                    W.b_2.q(composer, localMap, I0.j_2.e)
                    val lambda = I0.j_2.g
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        h0.w_2.o(compositeKeyHash, composerImpl, compositeKeyHash, lambda)
                    }
                    W.b_2.q(composer, materialized, I0.j_2.d)
                    val imgReq = H.b_2((countState.value as Number).toInt())
                    val paddingValues = E.S_2(padding, padding, padding, padding)
                    val heightRatio = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), spacing)
                    // This FilterContentLambda comes from a different constructor: it gets the
                    // remembered loader in place of source, no variant number, and sizeState last,
                    // after the three preview states.
                    com.bumptech.glide.d_2.k(
                        imgReq,
                        heightRatio,
                        null,
                        paddingValues,
                        null,
                        null,
                        null,
                        true,
                        null,
                        FilterContentLambda(
                            listItemsSource,
                            imageRequest,
                            config,
                            context,
                            listener,
                            selectedState,
                            pressedState,
                            focusedState,
                            sizeState
                        ),
                        composer,
                        100663296,
                        756
                    )
                    composerImpl.p(true)
                } else {
                    (composer as W.n_2).R()
                }
                return Unit
            }
        }
    }
}
