/*
 * Draws a promotional card as two cooperating composable lambdas, chosen by the mode each
 * constructor sets. Mode 1 emits a box holding a surface and an icon image. The surface's content
 * is a new instance built with the mode 0 constructor from the same fields, so one card instance
 * produces both the outer frame and its inner body. Mode 0 emits a column with a title, a subtitle
 * and a row of two buttons. The isSecondary and isCompact flags only change sizes, paddings and
 * corner shapes, while context, onClick and promoState are handed on to the button actions and the
 * icon.
 */
package app.screens

import android.content.Context
import app.util.ComposeViewHelpers
import border.Border
import collections.ArrayUtils
import composition.ComposeNodeHelpers
import app.settings.ui.ContentSlotLambda
import app.ads.AppDataHolder
import gradient.ShapeHolder
import graphics.AppPalette
import image.StreamUtils
import lambdas.ComposableLambdaFactory
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnPolicies
import layout.FillModifier
import layout.RowPolicies
import material.ButtonComposables
import material.ButtonStyles
import material.SurfaceComposables
import material.TextComposables
import app.iter.ComposeNodeFunctions
import resources.CardWrapper
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.EmptyComposer
import shapes.CardColorsFactory
import style.TextIndent
import text.ImageSource
import text.ParagraphStyle
import theme.AppTheme
import ui.AlignmentConstants
import ui.ModifierCompanion
import ui.ModifierFactory
import runtime.end
import runtime.currentCompositionLocalMap
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

// Mode 0 draws the card body (texts and two buttons), mode 1 draws the surface with the icon.
class PromoCardContent : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructor that is called: 0 for the body, 1 for the framed card; invoke
     * treats any value other than 0 like 1.
     */
    @JvmField
    val mode: Int
    @JvmField
    val palette: AppTheme
    /**
     * Picks the larger variant: column padding 75 instead of 60, button height 55, the large
     * corner radius, surface padding 45 instead of 35 and an icon of 100 instead of 80.
     */
    @JvmField
    val isSecondary: Boolean
    /**
     * Only consulted when isSecondary is false, where it lowers the button height from 40 to 35.
     */
    @JvmField
    val isCompact: Boolean
    @JvmField
    val context: Context
    /**
     * Shared by both buttons: wrapped in ContextAction for the first and in PromoAction for the
     * second.
     */
    @JvmField
    val onClick: Function1<Any?, Any?>
    /**
     * Mode 1 reads its iconResId for the image; mode 0 passes it to the second button's
     * PromoAction.
     */
    @JvmField
    val promoState: AppDataHolder

    /**
     * The parameter order differs from the other constructor, and that order alone decides which
     * mode the instance gets.
     */
    constructor(
        palette: AppTheme,
        isSecondary: Boolean,
        isCompact: Boolean,
        context: Context,
        onClick: Function1<Any?, Any?>,
        promoState: AppDataHolder
    ) {
        mode = 0
        this.palette = palette
        this.isSecondary = isSecondary
        this.isCompact = isCompact
        this.context = context
        this.onClick = onClick
        this.promoState = promoState
    }

    /**
     * Takes the same fields as the constructor above but sets mode 1.
     */
    constructor(
        isSecondary: Boolean,
        promoState: AppDataHolder,
        palette: AppTheme,
        isCompact: Boolean,
        context: Context,
        onClick: Function1<Any?, Any?>
    ) {
        mode = 1
        this.isSecondary = isSecondary
        this.promoState = promoState
        this.palette = palette
        this.isCompact = isCompact
        this.context = context
        this.onClick = onClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                // Skips the whole body when the masked flags equal 2 and the composer is skipping,
                // leaving the emitted column untouched.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.instance
                    val composerImpl = composer as ComposerImpl
                    // The replaceable group brackets the remember pattern below and must be closed
                    // by the end(false) that follows it.
                    composerImpl.startReplaceableGroup(-1672640502)
                    val theme = palette
                    val themeChanged = composerImpl.changed(theme)
                    var drawLambda = composerImpl.rememberedValue()
                    // The draw lambda is rebuilt only when the theme instance changed or nothing
                    // was stored yet, so recompositions with the same palette reuse the stored
                    // object.
                    if (themeChanged || drawLambda === EmptyComposer.empty) {
                        drawLambda = BackgroundDrawLambda(theme, 0)
                        composerImpl.updateRememberedValue(drawLambda)
                    }
                    val drawBlock = drawLambda as Function1<Any?, Any?>
                    composerImpl.end(false)
                    val drawnModifier = androidx.compose.ui.draw.a_2.a(modifierCompanion, drawBlock)
                    val spacing = 10f
                    val secondary = isSecondary
                    // Padding of 10 goes in the first, third and fourth slots, and 75 (secondary)
                    // or 60 in the second, applied over the drawn modifier and then passed to
                    // c_2.c with 1.0.
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.n(
                            drawnModifier,
                            spacing, if (secondary) 75f else 60f, spacing, spacing
                        ), 1.0f
                    )
                    val columnAlignment = AlignmentConstants.columnAlignment
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.columnArrangement, columnAlignment, composerImpl, 48
                    )
                    // Column node
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap()
                    val columnMaterialized = ModifierFactory.materialize(composerImpl, columnModifier)
                    val nodeFactory = ComposeNodeFunctions.nodeFactory
                    // Each node is emitted in this order: start a reusable node, create it on
                    // first insertion or reuse the existing one, then set the measure policy,
                    // composition locals, key hash and modifier; its matching end(true) comes only
                    // after the row.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy
                    ComposerUtils.set(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeFunctions.setCompositionLocalMap
                    ComposerUtils.set(composerImpl, columnLocals, setLocals)
                    val setKeyHash = ComposeNodeFunctions.setCompositeKeyHash
                    // The key hash is written on insertion or when the stored value differs from
                    // the current compoundKeyHash, so an unchanged hash is not rewritten on
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFunctions.setModifier
                    ComposerUtils.set(composerImpl, columnMaterialized, setModifier)
                    val title = CardWrapper.string(R.string.promo_title, composerImpl)
                    // colorFromInt(20) supplies the title size; the subtitle uses 16 the same way.
                    val titleSize = ComposeViewHelpers.colorFromInt(20)
                    val titleColor = theme.textColor
                    val titleStyle = ImageSource(0L, 0L, null, null, 0L, 0L, ParagraphStyle(false), 16252927)
                    TextComposables.BasicTextLayout(
                        title, null, titleColor, titleSize, null, null, 0L, null, TextIndent(3), 0L, 0, false, 0, 0,
                        titleStyle, composerImpl, 3072, 0, 65010
                    )
                    val subtitle = CardWrapper.string(R.string.promo_subtitle, composerImpl)
                    val subtitleSize = ComposeViewHelpers.colorFromInt(16)
                    val subtitleStyle = ImageSource(0L, 0L, null, null, 0L, 0L, ParagraphStyle(false), 16252927)
                    val verticalPadding = 20f
                    // The subtitle's modifier gets 0 in the first argument and verticalPadding 20
                    // in the second.
                    val subtitleModifier =
                        androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, verticalPadding, 1)
                    val subtitleAlign = TextIndent(3)
                    TextComposables.BasicTextLayout(
                        subtitle, subtitleModifier, theme.textColor, subtitleSize, null, null, 0L, null, subtitleAlign,
                        0L, 0, false, 0, 0, subtitleStyle, composerImpl, 3120, 0, 65008
                    )
                    // Row node holding the two buttons
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.rowArrangement, AlignmentConstants.rowAlignment, composerImpl, 6
                    )
                    val rowHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = ModifierFactory.materialize(composerImpl, rowModifier)
                    // The row is emitted with the same sequence as the column, reusing the node
                    // factory and setter functions fetched for it, and stays nested inside the
                    // column until the first end(true).
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composerImpl, rowPolicy, setMeasurePolicy)
                    ComposerUtils.set(composerImpl, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
                    }
                    ComposerUtils.set(composerImpl, rowMaterialized, setModifier)
                    // Both buttons use weight 1.0 and padding of 10, so their modifiers are built
                    // identically apart from the shared height choice.
                    val primaryPadded = androidx.compose.foundation.layout.a_2.k(
                        FillModifier.weight(modifierCompanion, 1.0f), spacing
                    )
                    val compact = isCompact
                    // Height choice: secondary gives 55, otherwise compact gives 35 and the
                    // default 40; for example, isSecondary false and isCompact true yields 35.
                    val primaryModifier = androidx.compose.foundation.layout.c_2.d(
                        primaryPadded, if (secondary) 55f else if (compact) 35f else 40f
                    )
                    // The large corner radius comes from a composable dimension read made on only
                    // one branch, so the choice sits in its own replaceable group to keep the slot
                    // table aligned for both outcomes; the non-secondary shape reuses 20 as its
                    // radius.
                    composerImpl.startReplaceableGroup(167269706)
                    val primaryShape = if (secondary) {
                        CardColorsFactory.rounded(com.bumptech.glide.d_2.A(R.dimen.corner_radius_large, composerImpl))
                    } else {
                        CardColorsFactory.rounded(verticalPadding)
                    }
                    composerImpl.end(false)
                    val elevationValue = 5f
                    val primaryElevation = ButtonStyles.elevation(elevationValue, 30)
                    // The primary button's border is 2 wide with a gradient from
                    // theme_gradient_start to theme_gradient_end, both read as color resources
                    // through the composer.
                    val startColor = ComposeViewHelpers.colorResource(R.color.theme_gradient_start, composerImpl)
                    val firstColor = AppPalette(startColor)
                    val endColor = ComposeViewHelpers.colorResource(R.color.theme_gradient_end, composerImpl)
                    val secondColor = AppPalette(endColor)
                    val gradientColors = arrayOf(firstColor, secondColor)
                    val gradient = ShapeHolder.gradient(ArrayUtils.toList(gradientColors))
                    val border = Border(2, gradient)
                    val primaryColors = ButtonStyles.colors(theme.accentColor, composerImpl)
                    val buttonContext = context
                    val clickHandler = onClick
                    // Clicks go through ContextAction with the context and onClick, and the label
                    // comes from ContentSlotLambda with the theme and 3.
                    ButtonComposables.PrimaryActionButton(
                        ContextAction(buttonContext, clickHandler, 6), primaryModifier, false, primaryShape,
                        primaryColors, primaryElevation, border, null,
                        ComposableLambdaFactory.composableLambda(586845103, ContentSlotLambda(theme, 3), composerImpl),
                        composerImpl, 805306368, 388
                    )
                    composerImpl.startReplaceableGroup(167315434)
                    val secondaryShape = if (secondary) {
                        CardColorsFactory.rounded(com.bumptech.glide.d_2.A(R.dimen.corner_radius_large, composerImpl))
                    } else {
                        CardColorsFactory.rounded(verticalPadding)
                    }
                    composerImpl.end(false)
                    val secondaryModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.k(
                            FillModifier.weight(modifierCompanion, 1.0f), spacing
                        ), if (secondary) 55f else if (compact) 35f else 40f
                    )
                    // The second button uses outlined colors based on theme_color, the same
                    // elevation of 5 and no border.
                    val secondaryColors = ButtonStyles.outlinedColors(
                        ComposeViewHelpers.colorResource(R.color.theme_color, composerImpl), 0L, composerImpl, 14
                    )
                    val secondaryElevation = ButtonStyles.elevation(elevationValue, 30)
                    val state = promoState
                    // Clicks go through PromoAction with the context, 1, promoState and onClick;
                    // the label comes from ContentSlotLambda with the theme and 4.
                    ButtonComposables.ComposeMultiActionButton(
                        PromoAction(buttonContext, 1, state, clickHandler), secondaryModifier, false, secondaryShape,
                        secondaryColors, secondaryElevation, null, null, null,
                        ComposableLambdaFactory.composableLambda(926823213, ContentSlotLambda(theme, 4), composerImpl),
                        composerImpl, 805306368, 452
                    )
                    // Closes the row and the column nodes
                    composerImpl.end(true)
                    composerImpl.end(true)
                }
            }
            else -> {
                val composer = p1 as Composer
                // Same skip rule as the body branch: masked flags equal to 2 while skipping leave
                // the box as it is.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val boxAlignment = AlignmentConstants.boxAlignment
                    val modifierCompanion = ModifierCompanion.instance
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(boxAlignment, false)
                    val composerImpl = composer as ComposerImpl
                    // Box node
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap()
                    val boxModifier = ModifierFactory.materialize(composer, modifierCompanion)
                    val nodeFactory = ComposeNodeFunctions.nodeFactory
                    // The box node follows the same create-or-reuse and setter sequence as the
                    // column in mode 0, and is closed by the end(true) at the end of this branch.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composer, boxPolicy, ComposeNodeFunctions.setMeasurePolicy)
                    ComposerUtils.set(composer, boxLocals, ComposeNodeFunctions.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeFunctions.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, boxModifier, ComposeNodeFunctions.setModifier)
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val secondary = isSecondary
                    // Padding is 45 when secondary and 35 otherwise, in the second slot of a_2.o
                    // with zeros elsewhere; the result is then wrapped by c_2.m.
                    val surfaceModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.a_2.o(
                            fillWidth,
                            0.0f, if (secondary) 45f else 35f, 0.0f, 0.0f, 13
                        )
                    )
                    // Corners are rounded by 15 percent, and the surface color is
                    // AppPalette.defaultColor.
                    val surfaceShape = CardColorsFactory.roundedPercent(15)
                    val surfaceColor = AppPalette.defaultColor
                    val theme = palette
                    val compact = isCompact
                    val surfaceContext = context
                    val clickHandler = onClick
                    val state = promoState
                    // The surface content is a mode 0 instance carrying the same theme, flags,
                    // context, handler and state; a new instance is constructed each time this
                    // branch runs.
                    SurfaceComposables.Surface(
                        surfaceModifier, surfaceShape, surfaceColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdaFactory.composableLambda(
                            1495732195,
                            PromoCardContent(theme, secondary, compact, surfaceContext, clickHandler, state),
                            composer
                        ), composer, 12583296, 120
                    )
                    // The image is emitted after the surface inside the same box. It takes its
                    // resource from promoState.iconResId, uses icon as its description and is
                    // sized 100 when secondary, 80 otherwise.
                    StreamUtils.image(
                        com.bumptech.glide.c_2.a0(state.iconResId, 0, composer), "icon",
                        androidx.compose.foundation.layout.c_2.i(modifierCompanion, if (secondary) 100f else 80f),
                        null, null, 0.0f, null, composer,
                        56, 120
                    )
                    composerImpl.end(true)
                }
            }
        }
        // Both branches return Unit, including the skipped paths.
        return Unit
    }
}
