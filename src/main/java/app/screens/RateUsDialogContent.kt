/*
 * Renders one of several rate-us screen pieces as a composable lambda that takes a Composer and
 * changed flags, with the piece chosen by kind. Kind 0 picks a landscape or portrait layout from
 * the stored Configuration and passes it new context, flow and dismiss handlers. Kinds 1 and 2
 * build a titled layout of sort options bound to a Triple in stateHolder, followed by a list. Kind
 * 3 builds a bar from TopBarTitle, TopBarNavigation and an OptionPanel. Fields are kept as Any?
 * and cast back in invoke, so each kind needs the constructor that set it to have stored matching
 * types.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.screens

import S.a
import V0.p
import S.S1_2
import S.Y1_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import host.HostState
import items.ItemCallback
import lists.ListScreens
import model.MediaModel
import model.SortMode
import nav.ScreenController
import options.OptionPanel
import options.SelectionIcon
import app.settings.ui.ContextAction
import app.settings.ui.FlowAction
import settings.StateUpdater
import settings.ThemedLabel
import theme.AppTheme
import util.TopBarTitle
import views.ViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

@OptIn(InternalComposeApi::class)
class RateUsDialogContent : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch of invoke. The first constructor fixes it at 3 and the third at 0, while
     * the second stores whatever the caller passes, so kinds 1 and 2 can only come from the second
     * constructor.
     */
    val kind: Int
    /**
     * Holds a Configuration for kind 0 and an AppTheme for every other kind, and invoke casts it
     * back accordingly.
     */
    val config: Any?
    val stateHolder: Any?
    val settings: Any?
    val actions: Any?
    val callbacks: Any?
    val context: Context
    /**
     * In kinds 1 and 2 the first state backs the count option panel and the second backs the size
     * option panel, and both are handed on to the list. In kind 0 both go to the layout functions,
     * and in kind 3 both go to the OptionPanel in the bar.
     */
    val firstState: State<Any?>
    val secondState: State<Any?>

    /**
     * Builds kind 3: invoke passes the stateHolder reference to TopBarTitle and the settings
     * reference to TopBarNavigation.
     */
    constructor(
        config: AppTheme,
        stateHolder: kotlin.jvm.internal.w_2,
        settings: kotlin.jvm.internal.u_2,
        actions: ScreenController,
        callbacks: MediaModel,
        context: Context,
        firstState: State<Any?>,
        secondState: State<Any?>
    ) {
        kind = 3
        this.config = config
        this.stateHolder = stateHolder
        this.settings = settings
        this.actions = actions
        this.callbacks = callbacks
        this.context = context
        this.firstState = firstState
        this.secondState = secondState
    }

    /**
     * Builds the sort-options variant. Pass 1 for the count and size options followed by
     * ListScreens.render, or 2 for the size option followed by ViewHelpers.fileList, which also
     * needs settings to be an ItemCallback.
     */
    constructor(
        config: AppTheme,
        settings: (Any?) -> Any?,
        actions: MediaModel,
        callbacks: HostState,
        firstState: State<Any?>,
        secondState: State<Any?>,
        context: Context,
        stateHolder: State<Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.config = config
        this.settings = settings
        this.actions = actions
        this.callbacks = callbacks
        this.firstState = firstState
        this.secondState = secondState
        this.context = context
        this.stateHolder = stateHolder
    }

    /**
     * Builds kind 0; invoke casts these typed parameters back when it creates the context, flow
     * and dismiss handlers.
     */
    constructor(
        config: Configuration,
        firstState: State<Any?>,
        secondState: State<Any?>,
        stateHolder: State<Any?>,
        context: Context,
        settings: ContextAction,
        actions: FlowAction,
        callbacks: () -> Unit
    ) {
        kind = 0
        this.config = config
        this.firstState = firstState
        this.secondState = secondState
        this.stateHolder = stateHolder
        this.context = context
        this.settings = settings
        this.actions = actions
        this.callbacks = callbacks
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that was never written, so
        // below it marks the first composition of each remembered click handler.
        val empty = Composer.Empty
        val sizeMode = SortMode.SIZE
        when (kind) {
            0 -> {
                p1 as Composer
                // With p2 = 2 or 6, masking by 0xb gives 2, so a skipping composer bypasses the
                // whole body; with p2 = 3 the result is 3 and the body runs.
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return Unit
                }
                // Only a value of exactly 2 selects landscape, so portrait and undefined
                // orientations both take the else branch.
                val orientation = (config as Configuration).orientation
                val flowAction = actions as FlowAction
                val contextAction = settings as ContextAction
                val onDismiss = callbacks as () -> Unit
                // 2 is the landscape orientation
                if (orientation == 2) {
                    // The two layouts use distinct group keys, so a change of orientation replaces
                    // the slot contents instead of reusing them.
                    p1.startReplaceableGroup(1417261652)
                    // The landscape layout also gets stateHolder as a third state. It receives the
                    // handlers in context, flow, dismiss order, created with variants 0, 0 and 1.
                    val contextHandler = ContextActionHandler(context, contextAction, 0)
                    val flowHandler = FlowActionHandler(context, flowAction, 0)
                    val dismissHandler = DismissHandler(context, onDismiss, 1)
                    com.bumptech.glide.c_2.B(
                        firstState,
                        secondState,
                        stateHolder as State<Any?>,
                        contextHandler,
                        flowHandler,
                        dismissHandler,
                        p1,
                        438
                    )
                    p1.endReplaceableGroup()
                } else {
                    p1.startReplaceableGroup(1418262766)
                    // The portrait layout receives only the first two states. It takes the dismiss
                    // handler first, created with variant 2, then the context and flow handlers,
                    // both with variant 1.
                    com.bumptech.glide.c_2.C(
                        firstState,
                        secondState,
                        DismissHandler(context, onDismiss, 2),
                        ContextActionHandler(context, contextAction, 1),
                        FlowActionHandler(context, flowAction, 1),
                        p1,
                        54
                    )
                    p1.endReplaceableGroup()
                }
                return Unit
            }
            1 -> {
                p1 as Composer
                // This branch uses the same skip check as kind 0. It then opens an outer and an
                // inner node, places the count and size option nodes as siblings inside the inner
                // one, and closes the inner and outer nodes last.
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return Unit
                }
                val arrangement = E.j_2.c
                val alignment = j0.b_2.G
                // outer column node
                val outerPolicy = E.u_2.a(arrangement, alignment, p1, 0)
                val outerHash = p1.compoundKeyHash
                val outerLocals = p1.currentCompositionLocalMap
                val outerModifier = j0.n_2.c(p1, Modifier)
                val factory = I0.j_2.b
                // On first composition, inserting is true and a fresh node is created from
                // factory. On recomposition the existing node at this position is reused, and the
                // setters below update it.
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                val setMeasurePolicy = I0.j_2.f
                W.b_2.q(p1, outerPolicy, setMeasurePolicy)
                val setLocals = I0.j_2.e
                W.b_2.q(p1, outerLocals, setLocals)
                val setKeyHash = I0.j_2.g
                // The key hash is written only when the node is new or the remembered hash
                // differs, so an unchanged position does no extra work.
                if (p1.inserting || p1.rememberedValue() != outerHash) {
                    h0.w_2.o(outerHash, p1, outerHash, setKeyHash)
                }
                val setModifier = I0.j_2.d
                W.b_2.q(p1, outerModifier, setModifier)
                a.a_2.l(p1, androidx.compose.foundation.layout.c_2.d(Modifier, 40f))
                // inner column node
                val innerPadding = androidx.compose.foundation.layout.a_2.m(Modifier, 20f, 0.0f, 2)
                val innerPolicy = E.u_2.a(arrangement, alignment, p1, 0)
                val innerHash = p1.compoundKeyHash
                val innerLocals = p1.currentCompositionLocalMap
                val innerModifier = j0.n_2.c(p1, innerPadding)
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                W.b_2.q(p1, innerPolicy, setMeasurePolicy)
                W.b_2.q(p1, innerLocals, setLocals)
                if (p1.inserting || p1.rememberedValue() != innerHash) {
                    h0.w_2.o(innerHash, p1, innerHash, setKeyHash)
                }
                W.b_2.q(p1, innerModifier, setModifier)
                // The title is the rate_us string resource drawn in the theme's textColor, and
                // kind 2 repeats this title block unchanged.
                val title = ViewHelpers.getString(R.string.rate_us, p1)
                val fontSize = a.a_2.x(24)
                val fontWeight = V0.t_2.p
                val theme = config as AppTheme
                val titleModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
                    50f
                )
                val textAlign = c1.k_2(5)
                S1_2.b(
                    title, titleModifier, theme.textColor, fontSize, fontWeight, null, 0L, null, textAlign, 0L, 0,
                    false, 0, 0, null, p1, 199728, 0, 130512
                )
                val cornerSize = 5f
                val countClipped = n0.e_2.b(Modifier, M.f_2.a(cornerSize))
                val borderWidth = 0.5f
                p1.startReplaceableGroup(349528748)
                val sortState = stateHolder as State<Any?>
                // The sort selection is the third element of the Triple held by stateHolder. It is
                // compared by identity, so a box counts as selected only when that element is the
                // very SortMode constant object.
                val currentMode = (sortState.value as Triple<*, *, *>).third
                val countMode = SortMode.COUNT
                val countBorderColor: Long
                // The selected box takes its border colour from the S.P_2.a composition local;
                // otherwise it uses q0.p_2.j, the same value later passed to S.p0_2.a.
                if (currentMode === countMode) {
                    val colorsLocal = S.P_2.a
                    countBorderColor = (p1.consume(colorsLocal) as S.N_2).a
                } else {
                    countBorderColor = q0.p_2.j
                }
                p1.endReplaceableGroup()
                val countBordered = n0.i_2.b(countClipped, borderWidth, countBorderColor, M.f_2.a(cornerSize))
                // remembered click handler
                p1.startReplaceableGroup(349536285)
                // The handler is remembered without keys. The first composition creates
                // StateUpdater(sortState, 10), and every later composition returns that same
                // instance, which keeps the sortState captured at first composition.
                var countHandler = p1.rememberedValue()
                if (countHandler === empty) {
                    countHandler = StateUpdater(sortState, 10)
                    p1.updateRememberedValue(countHandler)
                }
                val onCountClick = countHandler as () -> Any?
                p1.endReplaceableGroup()
                val countClickable = androidx.compose.foundation.a_2.f(countBordered, null, onCountClick, 7)
                // count option column node
                val countPolicy = E.u_2.a(arrangement, alignment, p1, 0)
                val countHash = p1.compoundKeyHash
                val countLocals = p1.currentCompositionLocalMap
                val countModifier = j0.n_2.c(p1, countClickable)
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                W.b_2.q(p1, countPolicy, setMeasurePolicy)
                W.b_2.q(p1, countLocals, setLocals)
                if (p1.inserting || p1.rememberedValue() != countHash) {
                    h0.w_2.o(countHash, p1, countHash, setKeyHash)
                }
                W.b_2.q(p1, countModifier, setModifier)
                // The count box uses ThemedLabel variant 8 and SelectionIcon variant 0. The size
                // box below uses 9 and 1, and the size box in kind 2 uses 10 and 2.
                val countLabel = e0.d_2.d(-1799624609, ThemedLabel(theme, 8), p1)
                val countIcon = e0.d_2.d(1783943482, SelectionIcon(sortState, 0), p1)
                val defaultsValue = S.p0_2.a
                val transparent = q0.p_2.j
                S.w0_2.a(
                    countLabel, null, null, countIcon, S.p0_2.a(transparent, p1, 510), 0.0f, 0.0f, p1, 196614, 414
                )
                // countSelected is recomputed from the current Triple and passed to
                // androidx.compose.animation.b_2.c together with an OptionPanel over firstState
                // and sortState, variant 0.
                val countSelected = (sortState.value as Triple<*, *, *>).third === countMode
                val countState = this.firstState
                androidx.compose.animation.b_2.c(
                    countSelected, null, null, null, null,
                    e0.d_2.d(-1059379163, OptionPanel(countState, sortState, theme, 0), p1), p1, 1572870, 30
                )
                // Closes the count option node, so the size node that follows is its sibling
                // inside the inner node.
                p1.endNode()
                val sizeClipped = n0.e_2.b(Modifier, M.f_2.a(cornerSize))
                p1.startReplaceableGroup(349694667)
                val sizeBorderColor: Long
                // The size box follows the same border rule as the count box, but it is keyed on
                // SortMode.SIZE.
                if ((sortState.value as Triple<*, *, *>).third === sizeMode) {
                    val colorsLocal = S.P_2.a
                    sizeBorderColor = (p1.consume(colorsLocal) as S.N_2).a
                } else {
                    sizeBorderColor = transparent
                }
                p1.endReplaceableGroup()
                val sizeBordered = n0.i_2.b(sizeClipped, borderWidth, sizeBorderColor, M.f_2.a(cornerSize))
                p1.startReplaceableGroup(349702171)
                var sizeHandler = p1.rememberedValue()
                if (sizeHandler === empty) {
                    // This handler has its own remembered slot and uses code 11, so the count and
                    // size boxes never share a handler instance.
                    sizeHandler = StateUpdater(sortState, 11)
                    p1.updateRememberedValue(sizeHandler)
                }
                val onSizeClick = sizeHandler as () -> Any?
                p1.endReplaceableGroup()
                val sizeClickable = androidx.compose.foundation.a_2.f(sizeBordered, null, onSizeClick, 7)
                // size option column node
                val sizePolicy = E.u_2.a(arrangement, alignment, p1, 0)
                val sizeHash = p1.compoundKeyHash
                val sizeLocals = p1.currentCompositionLocalMap
                val sizeModifier = j0.n_2.c(p1, sizeClickable)
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                W.b_2.q(p1, sizePolicy, setMeasurePolicy)
                W.b_2.q(p1, sizeLocals, setLocals)
                if (p1.inserting || p1.rememberedValue() != sizeHash) {
                    h0.w_2.o(sizeHash, p1, sizeHash, setKeyHash)
                }
                W.b_2.q(p1, sizeModifier, setModifier)
                S.w0_2.a(
                    e0.d_2.d(-657357368, ThemedLabel(theme, 9), p1), null, null,
                    e0.d_2.d(-1412193309, SelectionIcon(sortState, 1), p1), S.p0_2.a(transparent, p1, 510), 0.0f,
                    0.0f, p1, 196614, 414
                )
                val sizeSelected = (sortState.value as Triple<*, *, *>).third === sizeMode
                val sizeState = this.secondState
                androidx.compose.animation.b_2.c(
                    sizeSelected, null, null, null, null,
                    e0.d_2.d(2048912398, OptionPanel(sizeState, sortState, theme, 1), p1), p1, 1572870, 30
                )
                p1.endNode()
                // The list is rendered after both option nodes are closed but still inside the
                // inner node. It receives the current Triple and both option states, while
                // settings, actions and callbacks are cast to the types the second constructor
                // declares for them.
                val sortValue = sortState.value as Triple<*, *, *>
                ListScreens.render(
                    settings as (Any?) -> Any?,
                    theme,
                    actions as MediaModel,
                    sortValue,
                    callbacks as HostState,
                    countState,
                    sizeState,
                    this.context,
                    p1,
                    18579968
                )
                // Closes the inner node and then the outer one, balancing the first two
                // startReusableNode calls of this branch.
                p1.endNode()
                p1.endNode()
                return Unit
            }
            2 -> {
                p1 as Composer
                // Kind 2 repeats the layout and title of kind 1 but offers only the size option,
                // then lists items through ViewHelpers.fileList.
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return Unit
                }
                val arrangement = E.j_2.c
                val alignment = j0.b_2.G
                // outer column node
                val outerPolicy = E.u_2.a(arrangement, alignment, p1, 0)
                val outerHash = p1.compoundKeyHash
                val outerLocals = p1.currentCompositionLocalMap
                val outerModifier = j0.n_2.c(p1, Modifier)
                val factory = I0.j_2.b
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                val setMeasurePolicy = I0.j_2.f
                W.b_2.q(p1, outerPolicy, setMeasurePolicy)
                val setLocals = I0.j_2.e
                W.b_2.q(p1, outerLocals, setLocals)
                val setKeyHash = I0.j_2.g
                if (p1.inserting || p1.rememberedValue() != outerHash) {
                    h0.w_2.o(outerHash, p1, outerHash, setKeyHash)
                }
                val setModifier = I0.j_2.d
                W.b_2.q(p1, outerModifier, setModifier)
                a.a_2.l(p1, androidx.compose.foundation.layout.c_2.d(Modifier, 40f))
                // inner column node
                val innerPadding = androidx.compose.foundation.layout.a_2.m(Modifier, 20f, 0.0f, 2)
                val innerPolicy = E.u_2.a(arrangement, alignment, p1, 0)
                val innerHash = p1.compoundKeyHash
                val innerLocals = p1.currentCompositionLocalMap
                val innerModifier = j0.n_2.c(p1, innerPadding)
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                W.b_2.q(p1, innerPolicy, setMeasurePolicy)
                W.b_2.q(p1, innerLocals, setLocals)
                if (p1.inserting || p1.rememberedValue() != innerHash) {
                    h0.w_2.o(innerHash, p1, innerHash, setKeyHash)
                }
                W.b_2.q(p1, innerModifier, setModifier)
                val title = ViewHelpers.getString(R.string.rate_us, p1)
                val fontSize = a.a_2.x(24)
                val fontWeight = V0.t_2.p
                val theme = config as AppTheme
                val titleModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
                    50f
                )
                val textAlign = c1.k_2(5)
                S1_2.b(
                    title, titleModifier, theme.textColor, fontSize, fontWeight, null, 0L, null, textAlign, 0L, 0,
                    false, 0, 0, null, p1, 199728, 0, 130512
                )
                val cornerSize = 5f
                val sizeClipped = n0.e_2.b(Modifier, M.f_2.a(cornerSize))
                val borderWidth = 0.5f
                p1.startReplaceableGroup(-1364348141)
                val sortState = stateHolder as State<Any?>
                val sizeBorderColor: Long
                if ((sortState.value as Triple<*, *, *>).third === sizeMode) {
                    val colorsLocal = S.P_2.a
                    sizeBorderColor = (p1.consume(colorsLocal) as S.N_2).a
                } else {
                    sizeBorderColor = q0.p_2.j
                }
                p1.endReplaceableGroup()
                val sizeBordered = n0.i_2.b(sizeClipped, borderWidth, sizeBorderColor, M.f_2.a(cornerSize))
                // remembered click handler
                p1.startReplaceableGroup(-1364340637)
                var sizeHandler = p1.rememberedValue()
                if (sizeHandler === empty) {
                    // Code 12 distinguishes this size handler from the one in kind 1, which uses
                    // 11 in a different group.
                    sizeHandler = StateUpdater(sortState, 12)
                    p1.updateRememberedValue(sizeHandler)
                }
                val onSizeClick = sizeHandler as () -> Any?
                p1.endReplaceableGroup()
                val sizeClickable = androidx.compose.foundation.a_2.f(sizeBordered, null, onSizeClick, 7)
                // size option column node
                val sizePolicy = E.u_2.a(arrangement, alignment, p1, 0)
                val sizeHash = p1.compoundKeyHash
                val sizeLocals = p1.currentCompositionLocalMap
                val sizeModifier = j0.n_2.c(p1, sizeClickable)
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                W.b_2.q(p1, sizePolicy, setMeasurePolicy)
                W.b_2.q(p1, sizeLocals, setLocals)
                if (p1.inserting || p1.rememberedValue() != sizeHash) {
                    h0.w_2.o(sizeHash, p1, sizeHash, setKeyHash)
                }
                W.b_2.q(p1, sizeModifier, setModifier)
                val sizeLabel = e0.d_2.d(-153206257, ThemedLabel(theme, 10), p1)
                val sizeIcon = e0.d_2.d(-260982166, SelectionIcon(sortState, 2), p1)
                val defaultsValue = S.p0_2.a
                S.w0_2.a(
                    sizeLabel, null, null, sizeIcon, S.p0_2.a(q0.p_2.j, p1, 510), 0.0f, 0.0f, p1, 196614, 414
                )
                val sizeSelected = (sortState.value as Triple<*, *, *>).third === sizeMode
                val sizeState = this.secondState
                androidx.compose.animation.b_2.c(
                    sizeSelected, null, null, null, null,
                    e0.d_2.d(-1536292651, OptionPanel(sizeState, sortState, theme, 2), p1), p1, 1572870, 30
                )
                p1.endNode()
                val sortValue = sortState.value as Triple<*, *, *>
                // This cast requires the function given to the second constructor to also be an
                // ItemCallback, whereas kind 1 only needs it to be a function.
                val itemCallback = settings as ItemCallback
                val hostState = callbacks as HostState
                val countState = this.firstState
                ViewHelpers.fileList(
                    itemCallback,
                    theme,
                    actions as MediaModel,
                    sortValue,
                    hostState,
                    countState,
                    sizeState,
                    this.context,
                    p1,
                    18579968
                )
                // Together with the endNode after the size panel, these calls close the three
                // nodes opened in this branch, innermost first.
                p1.endNode()
                p1.endNode()
                return Unit
            }
            else -> {
                p1 as Composer
                // This branch is reached for kind 3 and for any kind outside 0 to 2, and the casts
                // below assume the types stored by the first constructor.
                if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return Unit
                }
                val barDefaults = Y1_2.a
                val theme = config as AppTheme
                val barColors = Y1_2.a(theme.backgroundColor, p1)
                val titleRef = stateHolder as kotlin.jvm.internal.w_2
                val titleContent = e0.d_2.d(-269333931, TopBarTitle(titleRef, theme, 0), p1)
                val flagRef = settings as kotlin.jvm.internal.u_2
                val media = callbacks as MediaModel
                val controller = actions as ScreenController
                // TopBarNavigation receives the theme, the settings reference, the controller, the
                // media model and the context, with variant 2.
                val navigationContent = e0.d_2.d(
                    -2045409005,
                    TopBarNavigation(theme, flagRef, controller, media, context, 2),
                    p1
                )
                // S.m_2.c receives the title content, the navigation content, an OptionPanel over
                // firstState and secondState, and barColors, with null and zero values in the
                // remaining positions.
                S.m_2.c(
                    titleContent,
                    null,
                    navigationContent,
                    e0.d_2.d(-2074958902, OptionPanel(firstState, theme, secondState), p1),
                    0.0f,
                    null,
                    barColors,
                    p1,
                    3462
                )
                return Unit
            }
        }
    }
}
