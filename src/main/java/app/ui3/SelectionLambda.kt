/*
 * Captures every argument of UiComponents.FolderSelectionItem so the call can be replayed as a
 * function of a Composer and changed flags.
 */
package app.ui3

import android.content.Context
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import app.theme.AppColors
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags

class SelectionLambda(
    private val colors: AppColors,
    private val mainActivityViewModel: MainViewModel,
    private val context: Context,
    private val actionSheetState: Float,
    private val pageCount: Float,
    private val indicatorColor: Float,
    private val previousPages: Int,
    private val allFileDetailsData: AllFileDetailsData,
    private val mainListFolders: h0.s_2,
    private val selectedFoldersList: h0.s_2,
    private val isSelected: W.W_2,
    flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The flags passed on come from the fixed constant 17002049 through updateChangedFlags, so
        // every call passes the same value regardless of changed.
        val s = updateChangedFlags(17002049)
        UiComponents.FolderSelectionItem(
            colors,
            mainActivityViewModel,
            context,
            actionSheetState,
            pageCount,
            indicatorColor,
            previousPages,
            allFileDetailsData,
            mainListFolders,
            selectedFoldersList,
            isSelected,
            composer,
            s
        )
    }
}
