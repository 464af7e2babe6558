/*
 * Renders one cell of an option grid: the option at the given index becomes a clickable row
 * holding a radio button and an upper-cased label. The row uses the caller's interaction source.
 * The radio button is checked when the option's index equals selectedIndex, and its click handler
 * is a remembered OptionSelectAction built from onOptionSelected and that option. Changed-flag
 * checks decide whether the cell is rebuilt or skipped on recomposition.
 */
package app.filter

import app.settings.ui.OptionSelectAction
import app.theme.AppTheme
import app.theme.AppThemeLocals
import app.util.ComposeViewHelpers
import arrangement.Arrangements
import arrangement.RowMeasurePolicies
import composition.CompositeKeyHelpers
import grid.GridItemScope
import interaction.InteractionSource
import material.RadioButtonComposables
import material.TextComposables
import node.NodeProperties
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierBase
import java.util.Locale
import runtime.changedInt
import runtime.changedValue
import runtime.end
import runtime.shouldExecute
import runtime.currentCompositionLocalMap
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class OptionChipItem(
    val options: List<Any?>,
    val interactionSource: InteractionSource,
    val selectedIndex: Int,
    val onOptionSelected: Function1<Any?, Unit>
) : Function4<GridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: GridItemScope,
        idx: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty: Int
        // When the caller left the scope bits (mask 6) undecided, the composer is asked: 4 marks a
        // changed scope, 2 an unchanged one.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).changedValue(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index bits (mask 0x30) work the same way: 32 when idx changed, 16 when it did not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).changedInt(idx)) 32 else 16
        }
        // Masked with 0x93, the flags must not equal 146 for shouldRender to be true; any changed
        // marker for the scope or the index makes them differ, for example an index flagged 32
        // instead of 16.
        val shouldRender = (dirty and 0x93) != 146
        val skipFlag = dirty and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(skipFlag, shouldRender)) {
            // idx must be a valid position in options and the element must be an OptionItem,
            // otherwise the lookup or the cast throws.
            val option = options[idx] as OptionItem
            composerImpl.startReplaceGroup(-301167456)
            val arrangement = Arrangements.rowArrangement
            val alignment = Alignments.centerVertically
            val rowModifier = androidx.compose.foundation.layout.c_2.n(ModifierBase.EMPTY, 3)
            val noOpClick = EmptyActions.noOpClick
            // The row itself gets EmptyActions.noOpClick as its click handler, while selection
            // goes through the radio button's onClick.
            val clickableModifier = androidx.compose.foundation.a_2.e(
                rowModifier, interactionSource, null, false, null, noOpClick, 28
            )
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 54)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = ComposedModifiers.materialize(composerImpl, clickableModifier)
            val nodeFactory = NodeProperties.nodeFactory
            // Row layout node: create or reuse it, then apply its properties.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.setNodeProperty(composerImpl, measurePolicy, NodeProperties.setMeasurePolicy)
            RuntimeHelpers.setNodeProperty(composerImpl, localMap, NodeProperties.setCompositionLocals)
            val setKeyHash = NodeProperties.setCompositeKeyHash
            // The composite key hash is written on first insertion or when the stored value
            // differs from the current one, which avoids a redundant node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeHelpers.setNodeProperty(composerImpl, materializedModifier, NodeProperties.setModifier)
            val selected = option.index == this.selectedIndex
            composerImpl.startReplaceGroup(-557467663)
            val onSelected = this.onOptionSelected
            val invalid = composerImpl.changedValue(onSelected) or composerImpl.changedValue(option)
            var remembered = composerImpl.rememberedValue()
            // The click lambda is rebuilt only when onOptionSelected or the option changed, or
            // when the slot is still empty, so other recompositions reuse the same instance.
            if (invalid || remembered === ComposerConstants.EMPTY) {
                remembered = OptionSelectAction(1, onSelected, option)
                composerImpl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as Function0<Unit>
            composerImpl.end(false)
            RadioButtonComposables.radioButton(selected, onClick, null, false, null, composerImpl, 0, 60)
            // Locale.ROOT keeps upper-casing independent of the device locale, so a label such as
            // "title" always becomes "TITLE".
            val label = option.label.uppercase(Locale.ROOT)
            val textColor = (composerImpl.consume(AppThemeLocals.localAppColors) as AppTheme).textColor
            val fontFamily = ComposeViewHelpers.toFontFamily(com.bumptech.glide.d_2.d(R.font.font_body))
            TextComposables.text(
                label, null, textColor, ComposeViewHelpers.toSp(15), null, fontFamily, 0L, null, null, 0L,
                0, false, 0, 0, null, composerImpl, 3072, 0, 130994
            )
            // These end calls close the row node and then the outer replace group, in the reverse
            // of the order they were opened.
            composerImpl.end(true)
            composerImpl.end(false)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
