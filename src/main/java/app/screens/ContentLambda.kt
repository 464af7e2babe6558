/*
 * Draws one of three composable bodies from a single function object whose fields hold different
 * types in each variant. Variant 1 shows a rounded card whose content is a remembered lambda
 * wrapping a new variant-0 instance built from the same fields, so the card's inside is drawn by
 * the variant-0 branch. Variant 0 lays out a column holding a box with an optional progress ring,
 * then a text line below the box. Variant 2 lays out a title, an option list between two dividers
 * and a row of two buttons. Each constructor fixes the variant and the runtime types that the
 * matching branch casts its fields back to, so a field must only be read by its own branch.
 */
package app.screens

import android.content.Context
import app.arrange.Arrangements
import app.arrange.BoxPolicies
import app.arrange.ColumnPolicies
import app.arrange.RowPolicies
import app.util.ComposeViewHelpers
import app.composition.KeyHashUpdater
import app.control.ScreenController
import app.layout.UiNodeSetters
import app.material.BasicTextLayout
import app.material.ButtonComposables
import app.material.SurfaceCard
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer
import app.runtime.ComposeState
import app.runtime.NodeUpdater
import app.runtime.NumberState
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.shape.ShapeFactory
import app.style.TextAlignment
import app.text.TextStyleSpec
import app.theme.AppColors
import app.theme.ThemeLocals
import app.ui.UiHelpers
import app.util.ComposableLambdaFactory
import app.utils.AppComposeUtils
import app.viewmodel.ScreenViewModel
import kotlin.jvm.internal.Ref
import runtime.currentLocals
import runtime.endGroup
import runtime.isSkipping
import runtime.startGroup
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/** Composable content shared by three screens; [variant] selects which one is drawn. */
class ContentLambda : (UiComposer, Int) -> Unit {
    /**
     * Set only by the constructors: 0 by the one taking text first, 1 by the one taking colors
     * first, 2 by the one taking isLarge first. Any value other than 0 or 1 runs the variant-2
     * branch.
     */
    val variant: Int
    /**
     * AppColors in variants 0 and 1. In variant 2 it is an Array<String> of options that is handed
     * to the confirm action.
     */
    val colorsOrOptions: Any?
    val text: String
    /**
     * In variants 0 and 1, a ComposeState whose Boolean value gates the progress ring. In variant
     * 2, the Array<String> of labels given to the option list.
     */
    val visibleOrLabels: Any?
    val currentOrController: Any?
    val totalOrExtras: Any?
    val expandedOrOnSelect: Any?
    val labelOrModel: Any?
    val isLarge: Boolean
    /**
     * In variant 0, a ComposeState whose Boolean is passed to the progress ring. In variant 2, the
     * Android Context given to both button actions.
     */
    val enabledOrContext: Any?

    constructor(
        colors: AppColors,
        text: String,
        visible: ComposeState,
        current: Ref.ObjectRef<Any?>,
        total: Ref.ObjectRef<Any?>,
        expanded: ComposeState,
        label: Ref.ObjectRef<Any?>,
        isLarge: Boolean,
        enabled: ComposeState,
    ) {
        // This is the card variant. Its parameter types come in a different order from the
        // variant-0 constructor, which is the only thing that tells the two overloads apart.
        variant = 1
        colorsOrOptions = colors
        this.text = text
        visibleOrLabels = visible
        currentOrController = current
        totalOrExtras = total
        expandedOrOnSelect = expanded
        labelOrModel = label
        this.isLarge = isLarge
        enabledOrContext = enabled
    }

    /**
     * Each startNode is later closed by endGroup(true), and each startGroup by endGroup(false). If
     * a branch adds a node or group, it must add the matching close on every path, or the
     * composer's group structure goes out of balance.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        when (variant) {
            0 -> {
                // When the change flags masked with 0xb equal 2 and the composer reports that it
                // may skip, nothing is emitted. The composer then jumps to the end of this group
                // and keeps the previous output.
                if ((changed and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // The outer column is emitted in a fixed order: startNode, then create or
                    // reuse the node, then the setters for measure policy, locals, key hash and
                    // modifier. The box below and the variant-2 row repeat this same sequence.
                    val columnAlignment = Alignments.columnAlignment
                    val modifier = EmptyModifier.instance
                    val columnPolicy = ColumnPolicies.create(Arrangements.columnArrangement, columnAlignment, composer, 48)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    impl.startNode()
                    // inserting is true the first time this node is composed, so a fresh node is
                    // built from nodeFactory. On later compositions the existing node is reused
                    // instead.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val measurePolicySetter = UiNodeSetters.measurePolicySetter
                    // Each NodeUpdater.update call receives the value together with the setter for
                    // the node property it belongs to.
                    NodeUpdater.update(composer, columnPolicy, measurePolicySetter)
                    val localsSetter = UiNodeSetters.localsSetter
                    NodeUpdater.update(composer, locals, localsSetter)
                    val keyHashSetter = UiNodeSetters.keyHashSetter
                    // The key hash setter runs only on insert, or when the remembered value
                    // differs from the current compound key hash. An unchanged key therefore
                    // causes no write.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, impl, keyHash, keyHashSetter)
                    }
                    val modifierSetter = UiNodeSetters.modifierSetter
                    NodeUpdater.update(composer, materialized, modifierSetter)
                    // This is the inner box, built with BoxPolicies and false as the second
                    // argument. spacing is 10 and is passed twice when the box modifier is built.
                    val boxAlignment = Alignments.boxAlignment
                    val wrapped = androidx.compose.foundation.layout.c_2.n(modifier, 3)
                    val spacing = 10f
                    val padded = androidx.compose.foundation.layout.a_2.l(wrapped, spacing, spacing)
                    val boxPolicy = BoxPolicies.create(boxAlignment, false)
                    // The key hash and locals are read again after the column node has started,
                    // instead of reusing the column's values.
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, padded)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.update(composer, boxPolicy, measurePolicySetter)
                    NodeUpdater.update(composer, boxLocals, localsSetter)
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        KeyHashUpdater.apply(boxKeyHash, impl, boxKeyHash, keyHashSetter)
                    }
                    NodeUpdater.update(composer, boxModifier, modifierSetter)
                    // This group wraps the whole ring. It is opened and closed whether or not the
                    // ring is drawn, so the group layout stays the same in both cases.
                    impl.startGroup(159163686)
                    // The ring appears only when visible is true and both Refs hold non-null
                    // elements. Otherwise the box stays empty, and only the text below is drawn.
                    if ((visibleOrLabels as ComposeState).value as Boolean) {
                        val current = currentOrController as Ref.ObjectRef<Any?>
                        if (current.element != null) {
                            val total = totalOrExtras as Ref.ObjectRef<Any?>
                            if (total.element != null) {
                                impl.startGroup(159166231)
                                val expanded = (expandedOrOnSelect as ComposeState).value as Boolean
                                val label = labelOrModel as Ref.ObjectRef<Any?>
                                if (expanded) {
                                    // The shared label Ref is overwritten during composition
                                    // whenever expanded is true. The replacement stays in the Ref
                                    // for later compositions and for any other holder of it.
                                    label.element = AppComposeUtils.stringRes(R.string.used, composer)
                                }
                                impl.endGroup(false)
                                // The counts are cast to Number and truncated to Int for the ring.
                                // For example, a value of 3.7 becomes 3.
                                val currentCount = ((current.element as NumberState).value as Number).toInt()
                                val totalCount = ((total.element as NumberState).value as Number).toInt()
                                val currentValue = (current.element as NumberState).value
                                val totalValue = (total.element as NumberState).value
                                // The display string uses the raw values, not the truncated ints.
                                // A current of 3 and a total of 10 give "3/10".
                                val progressText = "$currentValue/$totalValue"
                                val labelText = label.element as String?
                                val ringSize = if (UiHelpers.isTablet(composer)) 200f else 150f
                                // The value text size is a three-way choice. Large uses
                                // R.dimen.text_size_small, a non-large tablet uses 20 sp, and any
                                // other non-large case uses R.dimen.text_size_large.
                                impl.startGroup(159190691)
                                val large = isLarge
                                val valueSize: Long
                                if (large) {
                                    // Each branch that reads a dimension resource runs in its own
                                    // keyed group, so switching isLarge or the tablet result still
                                    // finds a matching group structure.
                                    impl.startGroup(159192657)
                                    valueSize = ComposeViewHelpers.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_small, composer))
                                    impl.endGroup(false)
                                } else {
                                    impl.startGroup(159193017)
                                    // The tablet check has its own group, which closes before the
                                    // size is picked. The 20 sp path therefore opens no further
                                    // group.
                                    val tablet = UiHelpers.isTablet(composer)
                                    impl.endGroup(false)
                                    if (tablet) {
                                        valueSize = ComposeViewHelpers.spOf(20)
                                    } else {
                                        impl.startGroup(159196209)
                                        valueSize = ComposeViewHelpers.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_large, composer))
                                        impl.endGroup(false)
                                    }
                                }
                                impl.endGroup(false)
                                // The label size repeats the value-size choice exactly, so for any
                                // given screen both sizes come out the same.
                                impl.startGroup(159198179)
                                val labelSize: Long
                                if (large) {
                                    impl.startGroup(159200145)
                                    labelSize = ComposeViewHelpers.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_small, composer))
                                    impl.endGroup(false)
                                } else {
                                    impl.startGroup(159200505)
                                    val tablet = UiHelpers.isTablet(composer)
                                    impl.endGroup(false)
                                    if (tablet) {
                                        labelSize = ComposeViewHelpers.spOf(20)
                                    } else {
                                        impl.startGroup(159203697)
                                        labelSize = ComposeViewHelpers.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_large, composer))
                                        impl.endGroup(false)
                                    }
                                }
                                impl.endGroup(false)
                                // The ring gets the ring size, the truncated counts, both text
                                // sizes, the combined text, the possibly null label, the Boolean
                                // from enabled, and the colors field.
                                AppComposeUtils.progressRing(
                                    ringSize, currentCount, totalCount, 0L, 25.0f, 0L, 25.0f, valueSize, 0L,
                                    progressText, labelText, labelSize, 0L,
                                    (enabledOrContext as ComposeState).value as Boolean,
                                    colorsOrOptions as AppColors, composer, 1597440,
                                )
                            }
                        }
                    }
                    // This closes the ring group, and the endGroup(true) that follows closes the
                    // box node.
                    impl.endGroup(false)
                    impl.endGroup(true)
                    // The text color comes from the theme's colors local, not from the colors
                    // field.
                    val textColor = (impl.consume(ThemeLocals.colors) as AppColors).primaryText
                    val textModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), spacing, 15f, spacing, 20f,
                    )
                    // The text uses the regular font resource at 16 sp with a 20 sp line height.
                    val fontSize = ComposeViewHelpers.spOf(16)
                    val fontFamily = ComposeViewHelpers.fontFamilyOf(com.bumptech.glide.d_2.d(R.font.font_regular))
                    val lineHeight = ComposeViewHelpers.spOf(20)
                    val style = TextStyleSpec(0L, fontSize, null, fontFamily, 0L, lineHeight, null, 16646109)
                    val alignment = TextAlignment(3)
                    // Draws text under the box, inside the outer column, with the modifier built
                    // above.
                    BasicTextLayout.render(
                        text, textModifier, textColor, 0L, null, null, 0L, null, alignment, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 65016,
                    )
                    // Closes the outer column node that was opened at the start of this branch.
                    impl.endGroup(true)
                }
            }
            // Apart from the surface, this variant emits nothing itself. The card content is a
            // variant-0 ContentLambda remembered under its own key, and its arguments are
            // reordered to fit the variant-0 constructor.
            1 -> {
                if ((changed and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // The card has a rounded shape with 12 and takes its background from the
                    // colors field.
                    val shape = ShapeFactory.rounded(12)
                    val background = (colorsOrOptions as AppColors).background
                    val cardModifier = androidx.compose.foundation.layout.a_2.k(EmptyModifier.instance, 3f)
                    val label = labelOrModel as Ref.ObjectRef<Any?>
                    val current = currentOrController as Ref.ObjectRef<Any?>
                    val total = totalOrExtras as Ref.ObjectRef<Any?>
                    val colors = colorsOrOptions as AppColors
                    val enabled = enabledOrContext as ComposeState
                    val visible = visibleOrLabels as ComposeState
                    val expanded = expandedOrOnSelect as ComposeState
                    val large = isLarge
                    // The card modifier is derived from the empty modifier with 3.
                    SurfaceCard.show(
                        cardModifier, shape, background, 0L, 0.0f, 0.0f, null,
                        ComposableLambdaFactory.rememberLambda(
                            1275021371,
                            ContentLambda(text, visible, current, total, expanded, label, large, colors, enabled),
                            composer,
                        ),
                        composer, 12582918, 120,
                    )
                }
            }
            else -> {
                // This branch is the else case, so it handles variant 2 and any other value.
                if ((changed and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val columnAlignment = Alignments.columnAlignment
                    val modifier = EmptyModifier.instance
                    val columnPolicy = ColumnPolicies.create(Arrangements.columnArrangement, columnAlignment, composer, 48)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val measurePolicySetter = UiNodeSetters.measurePolicySetter
                    NodeUpdater.update(composer, columnPolicy, measurePolicySetter)
                    val localsSetter = UiNodeSetters.localsSetter
                    NodeUpdater.update(composer, locals, localsSetter)
                    val keyHashSetter = UiNodeSetters.keyHashSetter
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, impl, keyHash, keyHashSetter)
                    }
                    val modifierSetter = UiNodeSetters.modifierSetter
                    NodeUpdater.update(composer, materialized, modifierSetter)
                    // gap is 5. It sets the top spacer and, when not large, two of the row's
                    // values.
                    val gap = 5f
                    ComposeViewHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, gap))
                    // The title uses the R.string.internal_storage text, drawn in the theme's
                    // secondaryText color.
                    val title = AppComposeUtils.stringRes(R.string.internal_storage, composer)
                    val titleColor = (impl.consume(ThemeLocals.colors) as AppColors).secondaryText
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val large = isLarge
                    // The title's two vertical values are 17 when large and 15 otherwise.
                    val titleModifier = androidx.compose.foundation.layout.a_2.o(
                        fullWidth, 0.0f, if (large) 17f else 15f, 0.0f, if (large) 17f else 15f, 5,
                    )
                    val titleSize: Long
                    // The title size comes from R.dimen.text_size_title when large and from
                    // R.dimen.text_size_title_small otherwise, each inside its own group.
                    if (large) {
                        impl.startGroup(1845901759)
                        titleSize = ComposeViewHelpers.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_title, composer))
                        impl.endGroup(false)
                    } else {
                        impl.startGroup(1845904223)
                        titleSize = ComposeViewHelpers.packTextUnit(4294967296L, com.bumptech.glide.d_2.A(R.dimen.text_size_title_small, composer))
                        impl.endGroup(false)
                    }
                    val titleStyle = TextStyleSpec(0L, titleSize, null, null, 0L, 0L, null, 16777213)
                    BasicTextLayout.render(
                        title, titleModifier, titleColor, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false,
                        0, 0, titleStyle, composer, 0, 0, 65016,
                    )
                    // Dividers sit directly above and below the option list.
                    ButtonComposables.divider(null, 0.0f, 0L, composer, 0, 7)
                    // The list is full width, with a height of 320 when large and 300 otherwise.
                    val listModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), if (large) 320f else 300f,
                    )
                    val itemSpacing = 8f
                    // List items are spaced 8 apart.
                    val arrangement = Arrangements.spaced(itemSpacing)
                    // OptionListContent receives the labels, the currently selected text and the
                    // callback. The same selected text is passed to the confirm action further
                    // down.
                    val labels = visibleOrLabels as Array<String>
                    val selected = text
                    val onSelect = expandedOrOnSelect as (Any?) -> Any?
                    AppComposeUtils.lazyList(
                        24576, 494, null, arrangement, null, null, composer, null, listModifier,
                        OptionListContent(labels, selected, onSelect, large), null, false,
                    )
                    ButtonComposables.divider(null, 0.0f, 0L, composer, 0, 7)
                    // The row's values are 8 or 5 on two sides and 25 or 20 on another, depending
                    // on isLarge.
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f,
                        if (large) itemSpacing else gap, if (large) 25f else 20f, if (large) itemSpacing else gap, 1,
                    )
                    // The row node uses the same emit sequence as the column, but its key hash,
                    // locals and modifier are read inside the column.
                    val rowPolicy = RowPolicies.create(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 6)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.update(composer, rowPolicy, measurePolicySetter)
                    NodeUpdater.update(composer, rowLocals, localsSetter)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.apply(rowKeyHash, impl, rowKeyHash, keyHashSetter)
                    }
                    NodeUpdater.update(composer, rowMaterialized, modifierSetter)
                    // The first button gets a ClickAction built from 1, the context and the
                    // controller. Its label is LabelContent(large, 3), remembered under its own
                    // key.
                    val controller = currentOrController as ScreenController
                    val context = enabledOrContext as Context
                    ButtonComposables.button(
                        ClickAction(1, context, controller), null, false, null, null, null, null,
                        ComposableLambdaFactory.rememberLambda(1179293692, LabelContent(large, 3), composer),
                        composer, 805306368, 510,
                    )
                    // A spacer of 20 separates the two buttons inside the row.
                    ComposeViewHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.k(modifier, 20f))
                    val options = colorsOrOptions as Array<String>
                    val extras = totalOrExtras as Map<*, *>
                    val model = labelOrModel as ScreenViewModel
                    // The confirm button gets everything it needs to act on the selection:
                    // context, extras, selected text, model, options and controller, with 0 as the
                    // last argument.
                    ButtonComposables.button(
                        ConfirmAction(context, extras, selected, model, options, controller, 0), null, false, null,
                        null, null, null,
                        ComposableLambdaFactory.rememberLambda(1491882149, LabelContent(large, 4), composer),
                        composer, 805306368, 510,
                    )
                    // The first endGroup closes the row node, and the second closes the outer
                    // column.
                    impl.endGroup(true)
                    impl.endGroup(true)
                }
            }
        }
    }

    /**
     * This is the variant-0 constructor, also called from the card branch with that branch's own
     * field values.
     */
    constructor(
        text: String,
        visible: ComposeState,
        current: Ref.ObjectRef<Any?>,
        total: Ref.ObjectRef<Any?>,
        expanded: ComposeState,
        label: Ref.ObjectRef<Any?>,
        isLarge: Boolean,
        colors: AppColors,
        enabled: ComposeState,
    ) {
        variant = 0
        this.text = text
        visibleOrLabels = visible
        currentOrController = current
        totalOrExtras = total
        expandedOrOnSelect = expanded
        labelOrModel = label
        this.isLarge = isLarge
        colorsOrOptions = colors
        enabledOrContext = enabled
    }

    /**
     * This is the variant-2 constructor. Its fields hold labels, callback, context, controller,
     * extras, model and options, which the else branch reads back by casting.
     */
    constructor(
        isLarge: Boolean,
        labels: Array<String>,
        text: String,
        onSelect: (Any?) -> Any?,
        context: Context,
        controller: ScreenController,
        extras: Map<*, *>,
        model: ScreenViewModel,
        options: Array<String>,
    ) {
        variant = 2
        this.isLarge = isLarge
        visibleOrLabels = labels
        this.text = text
        expandedOrOnSelect = onSelect
        enabledOrContext = context
        currentOrController = controller
        totalOrExtras = extras
        labelOrModel = model
        colorsOrOptions = options
    }
}
