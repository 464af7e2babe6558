/*
 * Composes one row of a lazy list for items[index] and hands it to
 * DetailsComposables.groupListItem, together with a FileSelectionHandler tied to the checked
 * folder list and to the scanning and selection states. It first fills in change flags for
 * itemScope and index, then either runs the body or skips the group. Rows whose title is empty
 * produce an empty group.
 */
package app.details

import android.content.Context
import app.duplicate.actions.FileSelectionHandler
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import app.ui3.DetailsComposables
import kotlin.jvm.internal.Lambda
import lazylayout.LazyItemScope
import runtime.Composer
import runtime.ComposerImpl
import androidx.compose.runtime.MutableState as StateHolder
import runtime.end
import runtime.shouldExecute

class FolderItemsContent(
    val items: List<AllFileDetailsData>,
    val viewModel: MainViewModel,
    val folderState: MainClass,
    val context: Context,
    val itemHeight: Float,
    val colors: AppTheme,
    val checkedFolders: StateHolder<List<AllFileDetailsData>>,
    val scanning: StateHolder<Boolean>,
    val selection: StateHolder<Boolean>
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {

        // If the caller gave no change information for itemScope, the composer is asked, and 0x4
        // (changed) or 0x2 (unchanged) is recorded.
        val changed2 = if ((changed and 0x6) == 0) {
            changed or (if ((composer as ComposerImpl).changed(itemScope)) 0x4 else 0x2)
        } else {
            changed
        }
        // The same is done for index, which records 0x20 or 0x10 when the caller left those bits
        // empty.
        val bits = changed2 or if ((changed2 and 0x30) == 0) {
            if ((composer as ComposerImpl).changed(index)) 0x20 else 0x10
        } else {
            0
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(bits and 0x1, (bits and 0x93) != 0x92)) {
            // index must lie within items, or this line throws IndexOutOfBoundsException.
            val details = items[index]
            composerImpl.startReplaceGroup(-646371600)
            composerImpl.startReplaceGroup(-159398029)
            // Items without a title are not shown
            if (details.title != "") {
                DetailsComposables.groupListItem(
                    details,
                    viewModel,
                    folderState,
                    context,
                    viewModel.folderItems,
                    1,
                    itemHeight,
                    colors,
                    FeatureType.FolderScanData,

                    FileSelectionHandler(checkedFolders, viewModel, folderState, details, scanning, selection, 4),
                    composerImpl,
                    100864584)
            }
            // Both groups opened above are closed here whether or not a row was drawn, so the
            // group structure stays balanced.
            composerImpl.end(false)
            composerImpl.end(false)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
