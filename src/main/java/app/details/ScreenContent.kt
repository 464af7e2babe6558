/*
 * Supplies three composable bodies from one class, chosen by kind. Kinds 0 and 1 fill a top bar
 * row with a title and a switch, plus either an action button or an options dialog. Kind 2 lays
 * out the screen body as a padded column holding an optional native ad row, a weighted scrolling
 * column of question and answer cards, and a footer with a drawn backdrop and a banner ad. Each
 * public constructor fixes the kind and routes its arguments into shared fields, whose runtime
 * types differ by kind and are cast back in invoke. Every layout node is emitted by hand, step by
 * step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.details

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import layout.PaddingKt
import layout.SizeKt
import ui.DrawModifierKt
import app.ads.NativeAdSection
import app.ui3.DetailsComposables
import app.settings.ui.DialogStateSetterLambda
import app.dialogs.StateToggleLambda
import app.screens.ThemeBackdropLambda
import app.media2.MainViewModel
import app.screens.AppTheme
import checks.Preconditions
import com.bumptech.glide.MergedComposables
import common.SharedUi
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.PaddingValues
import layout.RowLayouts
import layout.RowScope
import material.BasicTextLayout
import material.ButtonComposables
import material.Switch
import modifiers.BoxModifiers
import node.NodeOperations
import pager.PageList
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.EmptyComposer
import runtime.MutableState
import snapshots.CompositionHelpers
import textstyle.TextAlign
import ui.AlignmentConstants
import ui.ModifierCompanion
import ui.ModifierFactory
import runtime.end
import runtime.isSkipping
import runtime.currentCompositionLocalMap
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

// Kinds 0 and 1 are top bar action contents, kind 2 is the screen body.
class ScreenContent private constructor(
    val kind: Int,
    val theme: AppTheme,
    val expanded: MutableState<*>,
    val titleState: MutableState<*>,
    val visibleState: Any?,
    val viewModel: Any?,
    val context: Context,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes the theme first and yields kind 1. The next constructor has the same parameter types
     * with theme and expanded swapped and yields kind 0, so which top bar body is built depends
     * only on argument order. In both, titleState must hold a String and visibleState a state
     * whose value is itself a MutableState of Boolean, because invoke casts them that way.
     */
    constructor(
        theme: AppTheme,
        expanded: MutableState<*>,
        titleState: MutableState<*>,
        visibleState: MutableState<*>,
        viewModel: MainViewModel,
        context: Context,
    ) : this(1, theme, expanded, titleState, visibleState, viewModel, context)

    constructor(
        expanded: MutableState<*>,
        theme: AppTheme,
        titleState: MutableState<*>,
        visibleState: MutableState<*>,
        viewModel: MainViewModel,
        context: Context,
    ) : this(0, theme, expanded, titleState, visibleState, viewModel, context)

    /**
     * Yields kind 2. The PageList goes into visibleState and serves as the scroll state, and the
     * Activity goes into viewModel and may be null. Here expanded must hold a Boolean that hides
     * the native ad row, and titleState must hold a Boolean that picks the cards column modifier,
     * unlike the String title of kinds 0 and 1.
     */
    constructor(
        visibleState: PageList,
        theme: AppTheme,
        expanded: MutableState<*>,
        viewModel: Activity?,
        context: Context,
        titleState: MutableState<*>,
    ) : this(2, theme, expanded, titleState, visibleState, viewModel, context)

    /**
     * p1 is a RowScope for kinds 0 and 1 and a PaddingValues for kind 2; p2 is the composer and p3
     * the caller's change flags. An argument of another type throws ClassCastException at its
     * cast. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // The body is skipped only when the flag test passes and the composer also reports
                // it is skipping; otherwise everything below is emitted again.
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(807546372)
                    val expanded = this.expanded
                    val expandedChanged = composerImpl.changed(expanded)
                    // The click handler lives in the composer's remembered slot. It is rebuilt
                    // only when the expanded state object changed or the slot is still empty, so a
                    // recomposition with the same state hands actionButton the same lambda.
                    var rememberedAction = composerImpl.rememberedValue()
                    if (expandedChanged || rememberedAction === EmptyComposer.INSTANCE) {
                        rememberedAction = DialogStateSetterLambda(expanded, 15)
                        composerImpl.updateRememberedValue(rememberedAction)
                    }
                    val onClick = rememberedAction as () -> Any?
                    composerImpl.end(false)
                    DetailsComposables.actionButton(onClick, composerImpl, 48)
                    // A fixed 3f gap separates the action button from the title.
                    SharedUi.spacer(composerImpl, SizeKt.width(ModifierCompanion.INSTANCE, 3f))
                    composerImpl.startReplaceGroup(807551500)
                    // With an empty title no text is emitted, but the replace group opened just
                    // above is closed either way. The group structure therefore stays the same
                    // whether or not a title shows.
                    val titleEmpty = (titleState.value as String) == ""
                    if (!titleEmpty) {
                        val title = titleState.value as String
                        val fontFamily = SharedUi.fontFamily(MergedComposables.font(R.font.font_semibold))
                        BasicTextLayout.text(title, null, theme.textColor, SharedUi.fontSizeSp(20), null, fontFamily, 0L, null, TextAlign(3), 0L, 2, false, 0, 0,
                            null, composerImpl, 3072, 48, 128434)
                    }
                    composerImpl.end(false)
                    val visibleState = this.visibleState as MutableState<*>
                    // The switch reads two levels deep: visibleState's value is itself a state,
                    // and that state's Boolean value is the checked flag. The outer state, not the
                    // inner one, goes to SwitchToggleAction along with the tag 0, which matches
                    // this kind.
                    val checked = (visibleState.value as MutableState<*>).value as Boolean
                    val viewModel = this.viewModel as MainViewModel
                    val accentColor = theme.accentColor
                    Switch.show(checked, SwitchToggleAction(viewModel, context, visibleState, 0), null, false,
                        ButtonComposables.switchColors(accentColor, accentColor, composerImpl, 60), composerImpl, 0, 44)
                }
                return Unit
            }
            1 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // Kind 1 shows the same title and switch as kind 0 but without the action
                    // button and spacer, and it passes tag 1 to SwitchToggleAction.
                    composerImpl.startReplaceGroup(1363758094)
                    val titleEmpty = (titleState.value as String) == ""
                    if (!titleEmpty) {
                        val title = titleState.value as String
                        val fontFamily = SharedUi.fontFamily(MergedComposables.font(R.font.font_semibold))
                        BasicTextLayout.text(title, null, theme.textColor, SharedUi.fontSizeSp(20), null, fontFamily, 0L, null, TextAlign(3), 0L, 2, false, 0, 0,
                            null, composerImpl, 3072, 48, 128434)
                    }
                    composerImpl.end(false)
                    val visibleState = this.visibleState as MutableState<*>
                    val checked = (visibleState.value as MutableState<*>).value as Boolean
                    val viewModel = this.viewModel as MainViewModel
                    val accentColor = theme.accentColor
                    Switch.show(checked, SwitchToggleAction(viewModel, context, visibleState, 1), null, false,
                        ButtonComposables.switchColors(accentColor, accentColor, composerImpl, 60), composerImpl, 0, 44)
                    val expanded = this.expanded
                    // The options dialog is driven by the same expanded state. Its Boolean value
                    // is read on every pass and passed as the show flag.
                    val showDialog = expanded.value as Boolean
                    composerImpl.startReplaceGroup(1363800719)
                    var rememberedDismiss = composerImpl.rememberedValue()
                    // Unlike kind 0, this slot is checked only for emptiness. The first
                    // StateToggleLambda is therefore kept for the life of this group, even if a
                    // different expanded state object arrives later.
                    if (rememberedDismiss === EmptyComposer.INSTANCE) {
                        rememberedDismiss = StateToggleLambda(expanded, 11)
                        composerImpl.updateRememberedValue(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as (Any?) -> Any?
                    composerImpl.end(false)
                    DetailsComposables.optionsDialog(showDialog, onDismiss, composerImpl, 48)
                }
                return Unit
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // If the caller left the padding bits of the flags unset, the composer is asked
                // whether paddingValues changed and 4 or 2 is merged in. A caller that already set
                // those bits has its flags used as they are.
                val dirty = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                // The whole body, ads included, is skipped only when the resulting flags pass the
                // mask test and the composer is skipping.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    // The outer column fills the screen inside the given paddingValues and centres
                    // its children both ways. The weighted scroll column below then takes whatever
                    // height the spacer, ad row and footer leave over.
                    val contentModifier = PaddingKt.padding(SizeKt.fillMaxSize(modifierCompanion, 1.0f), paddingValues)
                    val centerArrangement = Arrangements.Center
                    val centerHorizontally = AlignmentConstants.CenterHorizontally
                    val columnPolicy = ColumnLayouts.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap()
                    val columnModifier = ModifierFactory.materialize(composer, contentModifier)
                    val nodeFactory = NodeOperations.Constructor
                    // Each layout node follows the same steps in order. It starts a reusable node,
                    // then creates it when the composer is inserting or else reuses the node
                    // already at this position. It then sets the measure policy, composition
                    // locals, key hash and modifier. This block repeats for seven nodes in kind 2,
                    // and each is later closed with end(true).
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOperations.SetMeasurePolicy
                    ComposerUtils.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOperations.SetResolvedCompositionLocals
                    ComposerUtils.update(composer, columnLocals, setLocals)
                    val setKeyHash = NodeOperations.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current compound key hash, so an unmoved node gets no key
                    // hash update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        CompositionHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOperations.SetModifier
                    ComposerUtils.update(composer, columnModifier, setModifier)
                    // A 5f spacer sits above the ad row, or above the scroll column when the ad
                    // row is hidden.
                    SharedUi.spacer(composer, SizeKt.height(modifierCompanion, 5f))
                    composerImpl.startReplaceGroup(1144570082)
                    // In kind 2 the expanded field carries a Boolean, and true hides the whole ad
                    // row. The replace group around the row keeps the group slots aligned whether
                    // the row is present or not.
                    val adHidden = this.expanded.value as Boolean
                    // The viewModel field holds the Activity passed to the kind 2 constructor. It
                    // is read once here and used by both the native ad and the banner.
                    val activity = this.viewModel as Activity?
                    val context = this.context
                    if (!adHidden) {
                        val rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                        val centerVertically = AlignmentConstants.CenterVertically
                        val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.SpaceBetween, centerVertically, composer, 54)
                        val rowKeyHash = composerImpl.compoundKeyHash
                        val rowLocals = composerImpl.currentCompositionLocalMap()
                        val rowMaterialized = ModifierFactory.materialize(composer, rowModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposerUtils.update(composer, rowPolicy, setMeasurePolicy)
                        ComposerUtils.update(composer, rowLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            CompositionHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        ComposerUtils.update(composer, rowMaterialized, setModifier)
                        composerImpl.startReplaceGroup(2127740269)
                        // With no Activity the row node is still emitted, just empty, so the
                        // layout has the same nodes either way.
                        if (activity != null) {
                            NativeAdSection.show(context, activity, composer, 576)
                        }
                        composerImpl.end(false)
                        // end(true) closes the row node opened above. The end(false) that follows
                        // closes the replace group started before the ad check.
                        composerImpl.end(true)
                    }
                    composerImpl.end(false)
                    // The PageList passed to the kind 2 constructor is cast back here and used as
                    // the vertical scroll state of the cards column.
                    val scrollModifier = BoxModifiers.verticalScroll(SizeKt.fillMaxSize(modifierCompanion, 1.0f), this.visibleState as PageList)
                    // The weight is the constant 1.0f, so this check passes. LayoutWeightElement
                    // then lets this column take the height left after its unweighted siblings in
                    // the outer column are measured.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weightedModifier = scrollModifier.then(LayoutWeightElement(1.0f, false))
                    val topArrangement = Arrangements.Top
                    // The scroll column stacks its content from the top at the start edge, unlike
                    // the outer and footer columns, which centre.
                    val listPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, AlignmentConstants.Start, composer, 0)
                    val listKeyHash = composerImpl.compoundKeyHash
                    val listLocals = composerImpl.currentCompositionLocalMap()
                    val listMaterialized = ModifierFactory.materialize(composer, weightedModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.update(composer, listPolicy, setMeasurePolicy)
                    ComposerUtils.update(composer, listLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != listKeyHash) {
                        CompositionHelpers.updateCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, listMaterialized, setModifier)
                    val topStart = AlignmentConstants.TopStart
                    // A full-width box, sized to its content's height, wraps the cards column.
                    val boxModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifierCompanion, 1.0f))
                    val boxPolicy = BoxLayouts.maybeCachedBoxMeasurePolicy(topStart, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap()
                    val boxMaterialized = ModifierFactory.materialize(composer, boxModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.update(composer, boxPolicy, setMeasurePolicy)
                    ComposerUtils.update(composer, boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        CompositionHelpers.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, boxMaterialized, setModifier)
                    // In kind 2, titleState carries a Boolean. False gives the cards column full
                    // width; true puts a heightIn constraint of 1000f in its place instead.
                    val cardsModifier = if (!(this.titleState.value as Boolean)) {
                        SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    } else {
                        SizeKt.heightIn(modifierCompanion, 1000f)
                    }
                    val cardsPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 54)
                    val cardsKeyHash = composerImpl.compoundKeyHash
                    val cardsLocals = composerImpl.currentCompositionLocalMap()
                    val cardsMaterialized = ModifierFactory.materialize(composer, cardsModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.update(composer, cardsPolicy, setMeasurePolicy)
                    ComposerUtils.update(composer, cardsLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cardsKeyHash) {
                        CompositionHelpers.updateCompositeKeyHash(cardsKeyHash, composerImpl, cardsKeyHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, cardsMaterialized, setModifier)
                    // Eleven question and answer cards follow in a fixed order. Only this first
                    // card and the folders card pass a third string; the others pass null in that
                    // position and a different final argument.
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_no_duplicates_question, composer), 0L, null, StringResources.stringResource(R.string.no_duplicates_message, composer),
                        StringResources.stringResource(R.string.faq_no_duplicates_extra, composer), 0L, null, 0, null, 0.0f, composer, 0, 998)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_find_question, composer), 0L, null, StringResources.stringResource(R.string.faq_find_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_keep_question, composer), 0L, null, StringResources.stringResource(R.string.faq_keep_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_similar_question, composer), 0L, null, StringResources.stringResource(R.string.faq_similar_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_trash_question, composer), 0L, null, StringResources.stringResource(R.string.faq_trash_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_restore_question, composer), 0L, null, StringResources.stringResource(R.string.faq_restore_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_exclude_question, composer), 0L, null, StringResources.stringResource(R.string.faq_exclude_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_blurry_question, composer), 0L, null, StringResources.stringResource(R.string.faq_blurry_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_thumbnails_question, composer), 0L, null, StringResources.stringResource(R.string.faq_thumbnails_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_folders_question, composer), 0L, null, StringResources.stringResource(R.string.faq_folders_answer, composer),
                        StringResources.stringResource(R.string.faq_folders_extra, composer), 0L, null, 0, null, 0.0f, composer, 0, 998)
                    MergedComposables.infoCard(StringResources.stringResource(R.string.faq_offline_question, composer), 0L, null, StringResources.stringResource(R.string.faq_offline_answer, composer), null, 0L, null,
                        0, null, 0.0f, composer, 0, 1014)
                    // The closes run from the innermost node out: first the cards column, then the
                    // box. A 12f spacer is then added at the bottom of the scroll column before
                    // that column is closed too.
                    composerImpl.end(true)
                    composerImpl.end(true)
                    SharedUi.spacer(composer, SizeKt.height(modifierCompanion, 12f))
                    composerImpl.end(true)
                    // The footer's draw-behind lambda is remembered and rebuilt only when the
                    // theme object changes or the slot is empty. The modifier below therefore
                    // keeps the same lambda across recompositions with the same theme.
                    composerImpl.startReplaceGroup(1144708795)
                    val theme = this.theme
                    val themeChanged = composerImpl.changed(theme)
                    var rememberedBackdrop = composerImpl.rememberedValue()
                    if (themeChanged || rememberedBackdrop === EmptyComposer.INSTANCE) {
                        rememberedBackdrop = ThemeBackdropLambda(theme, 5)
                        composerImpl.updateRememberedValue(rememberedBackdrop)
                    }
                    val drawBackdrop = rememberedBackdrop as (Any?) -> Any?
                    composerImpl.end(false)
                    // The footer spans the full width, is as tall as its content, and draws the
                    // theme-based backdrop behind its children.
                    val footerModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(DrawModifierKt.drawBehind(modifierCompanion,
                        drawBackdrop), 1.0f))
                    val footerPolicy = ColumnLayouts.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 54)
                    val footerKeyHash = composerImpl.compoundKeyHash
                    val footerLocals = composerImpl.currentCompositionLocalMap()
                    val footerMaterialized = ModifierFactory.materialize(composer, footerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.update(composer, footerPolicy, setMeasurePolicy)
                    ComposerUtils.update(composer, footerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != footerKeyHash) {
                        CompositionHelpers.updateCompositeKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, footerMaterialized, setModifier)
                    // The inner box holding the banner uses the bare modifier companion, so it
                    // takes its size from what it holds.
                    val adBoxPolicy = BoxLayouts.maybeCachedBoxMeasurePolicy(topStart, false)
                    val adBoxKeyHash = composerImpl.compoundKeyHash
                    val adBoxLocals = composerImpl.currentCompositionLocalMap()
                    val adBoxMaterialized = ModifierFactory.materialize(composer, modifierCompanion)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.update(composer, adBoxPolicy, setMeasurePolicy)
                    ComposerUtils.update(composer, adBoxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != adBoxKeyHash) {
                        CompositionHelpers.updateCompositeKeyHash(adBoxKeyHash, composerImpl, adBoxKeyHash, setKeyHash)
                    }
                    ComposerUtils.update(composer, adBoxMaterialized, setModifier)
                    composerImpl.startReplaceGroup(-110857401)
                    // As with the native ad, a null Activity leaves this box empty.
                    if (activity != null) {
                        SharedUi.adBanner(context, activity, composer, 576)
                    }
                    composerImpl.end(false)
                    // These three closes finish the banner box, the footer column and the outer
                    // column, matching the seven node starts with seven end(true) calls.
                    composerImpl.end(true)
                    composerImpl.end(true)
                    composerImpl.end(true)
                }
                return Unit
            }
        }
    }
}
