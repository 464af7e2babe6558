/*
 * Draws one selectable row for a file path by forwarding its captured data, sizes, theme, image
 * request builder and selection handler to SelectableRow, along with the Composer it receives.
 * Both computed flag values depend only on a constant and on actualIndex, so repeated calls pass
 * the same flags.
 */
package app.ui3

import android.content.Context
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import com.bumptech.glide.RequestBuilder
import h0.ItemList
import U3.AppTheme
import v4.Function1
import v4.Function2
import W.Composer
import W.ComposerUtils
import h4.Unit

class MainScreenContentLambda(
    private val path: String,
    private val allFileDetailsData: AllFileDetailsData,
    private val mainActivityViewModel: MainViewModel,
    private val mainClass: MainClass,
    private val context: Context,
    private val deleteListItemGroupBy: ItemList,
    private val position: Int,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val cornerRadius: Float,
    private val currentTheme: AppTheme,
    private val selectionHandler: Function1<*, *>,
    private val preloadRequestBuilder: RequestBuilder<*>,
    private val selected: Boolean,
    private val itemType: ItemCallbacks,
    realIndex: Int,
    private val actualIndex: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, h4.Unit> {
    override fun invoke(
        composer: Composer,
        intValue: Int
    ): Unit {
        // This uses a fixed constant rather than any constructor value, so the first flag value is
        // the same for every row.
        val updateChangedFlags = ComposerUtils.updateChangedFlags(918590017)
        // actualIndex is converted as it stands, with no bit forced on.
        val updateChangedFlags2 = ComposerUtils.updateChangedFlags(actualIndex)
        // defaultFlags comes after the two computed flag values as a third flag argument. The
        // three Float sizes sit next to each other, so their order must match.
        SelectableRow(
            path,
            allFileDetailsData,
            mainActivityViewModel,
            mainClass,
            context,
            deleteListItemGroupBy,
            position,
            horizontalPadding,
            verticalPadding,
            cornerRadius,
            currentTheme,
            selectionHandler,
            preloadRequestBuilder,
            selected,
            itemType,
            composer,
            updateChangedFlags,
            updateChangedFlags2,
            defaultFlags,
        )
        return Unit

    }
}
