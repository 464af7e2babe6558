/*
 * Draws one grid cell as a box layout node that holds a nested collection of folder cells laid out
 * with FixedCells(columns). On each call it either skips the group or creates or reuses the box
 * node, sets its measure policy, composition locals, key hash and modifier in that order, and then
 * hands the cell count, the padding, a modifier sized by cellHeight and a FolderCardContent to
 * d_2.k. The checked, selected and highlight holders are only passed on, so the inner content
 * reads and writes the same selection state as the caller. The index argument is not read.
 */
package app.details

import android.content.Context
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import grid.GridItemScope
import layout.BoxLayouts
import layout.PaddingValuesImpl
import lazylayout.FixedCells
import node.NodeOps
import runtime.Composer
import runtime.ComposerImpl
import androidx.compose.runtime.MutableState as StateHolder
import runtime.Updater
import snapshot.KeyHashes
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import runtime.end

class FolderCard(
    val columns: Int,
    val cellPadding: Float,
    val cellHeight: Float,
    val folderState: MainClass,
    val viewModel: MainViewModel,
    val context: Context,
    val cellWidth: Float,
    val colors: AppTheme,
    val checked: StateHolder<List<AllFileDetailsData>>,
    val selected: StateHolder<Boolean>,
    val highlight: StateHolder<Boolean>
) : (GridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: GridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // When the change flags report nothing new and the composer is skipping, the previous
        // output for this group is kept and nothing below runs.
        if ((changed and 0x281) == 0x80 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val alignment = Alignments.gridBoxAlignment
            val modifier = Modifier
            val measurePolicy = BoxLayouts.boxMeasurePolicy(alignment, false)
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val nodeFactory = NodeOps.nodeConstructor
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node at this position is reused, and the setters below update it in place.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
            Updater.set(composer, localMap, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // one, which avoids a redundant update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Updater.set(composer, materialized, NodeOps.setModifier)
            val gCells = FixedCells(columns)
            // The same cellPadding is applied on all four sides of the nested cells.
            val contentPadding = PaddingValuesImpl(
                cellPadding, cellPadding, cellPadding, cellPadding
            )
            val gridModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.c(
                    modifier,
                    1f
                ), cellHeight
            )
            com.bumptech.glide.d_2.k(
                gCells,
                gridModifier,
                null,
                contentPadding,
                null,
                null,
                null,
                true,
                null,
                FolderCardContent(
                    folderState, viewModel, context, cellWidth, colors, checked, selected, highlight
                ),
                composer,
                100663296,
                756
            )
            // Closes the box node opened by startReusableNode above.
            composerImpl.end(true)
        }
    }
}
