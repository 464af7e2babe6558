/*
 * Renders one lazy-grid cell for index p2, with the layout chosen by variant. Variants 0 and 1
 * read a String from an array and emit a clickable row holding a Switch and the uppercased label.
 * Any other variant reads a RecycleBinFile from a list and hands it to another composable. The
 * selection ValueState holds a Set of chosen indices: it decides whether the Switch is on and is
 * passed to both click handlers.
 */
package app.filter

import android.content.Context
import images.ItemSource
import java.util.Locale
import runtime.Composer
import runtime.ComposerEngine
import runtime.ComposerUtils
import runtime.ValueState
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.EmptyModifier
import interaction.InteractionSource
import layout.Arrangements
import layout.BoxLayouts
import lazygrid.ItemScope
import node.NodeOps
import snapshot.ComposeNodeHelpers
import theme.AppTheme
import theme.AppTheme2
import textunits.TextUnits
import app.media2.RecycleBinViewModel
import app.item.RecycleBinFile
import material.Switch
import material.Text
import runtime.endGroup
import runtime.isChanged
import runtime.isIntChanged
import runtime.keyHash
import runtime.localMap
import runtime.reuseNode
import runtime.shouldRun
import runtime.skipGroup
import runtime.startGroup
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

class ThumbnailItemContent(private val data: Any?, private val activity: Any?, private val selectionManager: Any?, private val launcher: Any?, private val registry: Context, private val variant: Int) : Function4<ItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: ItemScope, p2: Int, p3: Composer, p4: Int) {
        // Change flags: whether the item scope and the index differ from the last composition
        var dirty: Int
        // If the caller set neither flag in bits 6, compare the scope now: 4 means it changed and
        // 2 means it did not.
        if ((p4 and 6) == 0) {
            dirty = (if ((p3 as ComposerEngine).isChanged(p1)) 4 else 2) or p4
        } else {
            dirty = p4
        }
        // The index gets the same treatment in bits 0x30: 32 means changed and 16 means unchanged.
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if ((p3 as ComposerEngine).isIntChanged(p2)) 32 else 16)
        }
        val composer = p3 as ComposerEngine
        // Masked flags of exactly 146 (0x80|0x10|0x02, so scope and index both reported unchanged)
        // give false for the second argument; if shouldRun then declines, the previous output is
        // kept.
        if (!composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
            composer.skipGroup()
            return
        }
        when (variant) {
            0, 1 -> {
                // This cast only succeeds if data is an Array whose element at p2 is a String.
                val item = (data as Array<*>)[p2] as String
                // Each variant gets its own group key, so the two layouts keep separate slot
                // groups.
                composer.startGroup(if (variant == 0) -1432173401 else -1432130869)
                // Variant 0 pairs type 0 with the primary checkbox action; variant 1 pairs type 2
                // with the secondary one.
                val mType = if (variant == 0) 0 else 2
                val mAction = if (variant == 0) ClickActions.primaryCheckbox else ClickActions.secondaryCheckbox
                val arrangement = Arrangements.rowArrangement
                val alignment = Alignments.rowVertical
                val emptyModifier = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.c_2.n(emptyModifier, 3)
                val names = launcher as Array<String>
                val selection = selectionManager as ValueState
                // The row click and the Switch's change callback take the same index, selection,
                // names, registry and type.
                val clickHandler = ItemClickHandler(p2, selection, names, registry, mType)
                val m = androidx.compose.foundation.a_2.e(rowModifier, activity as InteractionSource, null, false, null, clickHandler, 28)
                val policy = BoxLayouts.measurePolicy(arrangement, alignment, composer, 54)
                val keyHash = composer.keyHash
                val localValues = composer.localMap()
                val materialized = ComposedModifiers.materialize(composer, m)
                val factory = NodeOps.create
                // Emit the row node and apply its measure policy, locals and modifier
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                ComposerUtils.applySetter(composer, policy, NodeOps.setMeasurePolicy)
                ComposerUtils.applySetter(composer, localValues, NodeOps.setLocalValues)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from it.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUtils.applySetter(composer, materialized, NodeOps.setModifier)
                // The Switch is on when the selection set contains the index p2.
                val checked = (selection.value as Set<*>).contains(p2)
                val onCheckedChange = SelectableItem(p2, selection, names, registry, mType)
                Switch.render(checked, onCheckedChange,
                        androidx.compose.foundation.a_2.e(emptyModifier, activity as InteractionSource, null, false, null, mAction, 28), false,
                        null, composer, 0, 56)
                // Locale.ROOT keeps the uppercasing the same on every device locale.
                val p5 = item.uppercase(Locale.ROOT)
                val color = (composer.consume(AppTheme2.colors) as AppTheme).textColor
                val font = TextUnits.fontFamilyOf(com.bumptech.glide.d_2.d(R.font.font_body))
                Text.render(p5, null, color, TextUnits.sp(15), null, font, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072,
                        0, 130994)
                // These close the row node and then the variant group, in the reverse of the order
                // they were opened.
                composer.endGroup(true)
                composer.endGroup(false)
            }
            else -> {
                // In this branch the constructor arguments change meaning: data is a List,
                // selectionManager is an AppTheme and launcher is a RecycleBinViewModel.
                val items = (data as List<*>)[p2] as RecycleBinFile
                composer.startGroup(1627809363)
                val mConfig = (activity as ItemSource).requestFor(p2, composer).request as com.bumptech.glide.m_2
                val viewModel = launcher as RecycleBinViewModel
                com.bumptech.glide.d_2.n(items, selectionManager as AppTheme, viewModel, registry, mConfig, composer, 37384)
                composer.endGroup(false)
            }
        }
    }
}
