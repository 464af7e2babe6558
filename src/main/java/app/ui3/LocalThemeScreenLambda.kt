/*
 * Draws a filtered list by handing captured content, layout, theme, list and selection data to
 * showFilteredList, together with the Composer it receives. The two flag values it passes on are
 * worked out on each call from realIndex and actualIndex, which are fixed when the object is
 * built.
 */
package app.ui3

import android.content.Context
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.media2.MainViewModel
import app.settings.ui.ContextAction
import J.ListItemSelection
import U3.AppTheme
import v4.Function0
import v4.Function2
import W.Composer
import W.ComposerUtils
import W.StateHolder
import h4.Unit

class LocalThemeScreenLambda(
    private val content: Function0<Unit>,
    private val horizontalPadding: Float,
    private val localTheme: AppTheme,
    private val items: List<*>,
    private val context: Context,
    private val uiState: ListItemSelection,
    private val mainActivityViewModel: MainViewModel,
    private val afterGrantNotiPermission: StateHolder,
    private val contextAction: ContextAction,
    private val position: Int,
    private val itemType: ItemCallbacks,
    private val allFileDetailsData: AllFileDetailsData,
    private val realIndex: Int,
    private val actualIndex: Int
) : Function2<Composer, Int, h4.Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The lowest bit is always set before conversion: a realIndex of 4 becomes 5, and 5 stays
        // 5.
        val updateChangedFlags = ComposerUtils.updateChangedFlags(realIndex or 1)
        // actualIndex is converted with no bit forced on.
        val updateChangedFlags2 = ComposerUtils.updateChangedFlags(actualIndex)

        // Arguments must follow showFilteredList's parameter order exactly: the data values first,
        // then the composer, then the two flag values.
        showFilteredList(
            content,
            horizontalPadding,
            localTheme,
            items,
            context,
            uiState,
            mainActivityViewModel,
            afterGrantNotiPermission,
            contextAction,
            position,
            itemType,
            allFileDetailsData,
            composer,
            updateChangedFlags,
            updateChangedFlags2
        )
        return Unit
    }

}
