/*
 * Draws one row of a lazy folder list. From the item scope, row index, composer and change flags
 * it decides whether the row must be emitted again. If so, it looks up the folder at that index
 * and passes it to DetailsComposables.folderItem inside a replace group, together with the view
 * model's selection data and the shared theme, context and display mode.
 */
package app.details

import android.content.Context
import app.ui3.DetailsComposables
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import app.screens.AppTheme
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemScope
import runtime.Composer
import runtime.ComposerImpl
import runtime.end
import runtime.shouldExecute

class FolderItemContent(
    val folders: List<AllFileDetailsData>,
    val viewModel: MainViewModel,
    val theme: AppTheme,
    val context: Context,
    val displayMode: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changedFlags = (p4 as Number).toInt()
        var dirty: Int
        // Bits the caller left unset are filled in by asking the composer: 4 or 2 for the scope
        // and 32 or 16 for the index. With both reported unchanged, dirty becomes 2 or 16, which
        // is 18.
        if ((changedFlags and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        }
        val parametersChanged = (dirty and 0x93) != 146
        val skipFlag = dirty and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(skipFlag, parametersChanged)) {
            // The index stays within range because FolderListContent gives the lazy list this same
            // list's size.
            val folder = this.folders[index]
            composerImpl.startReplaceGroup(1430022793)
            val padding = 3f
            val selectionState = folder.selectionState
            val viewModel = this.viewModel
            val selectedItems = viewModel.selectedItems
            DetailsComposables.folderItem(
                this.theme,
                viewModel,
                this.context,
                padding,
                padding,
                padding,
                this.displayMode,
                folder,
                selectedItems,
                viewModel.selectionMode,
                selectionState,
                composerImpl,
                17002048,
            )
            composerImpl.end(false)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
