/*
 * Holds every argument for one selectionTransitionPanel call and replays it when invoked with a
 * Composer, so the panel can be recomposed later from the same stored values without the caller
 * rebuilding them.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import app.ui.AppTheme
import app.mapping.ItemList
import com.bumptech.glide.RequestBuilder

class MainContentLambda(
    private val allFileDetailsData: AllFileDetailsData?,
    private val viewModel: MainViewModel,
    private val mainClass: MainClass,
    private val context: Context,
    private val deleteListItemGroupBy: ItemList,
    private val index: Int,
    private val sizeDp: Float,
    private val onClick: ((Any?) -> Unit)?,
    private val width: Float,
    private val currentTheme: AppTheme,
    private val itemCallbacks: ItemCallbacks?,
    private val requestBuilder: RequestBuilder<*>?,
    private val selectionEnabled: Boolean,
    changed: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Passes the stored values in constructor order and adds the composer and two flag words built
     * by updateChangedFlags, one from a fixed constant and one from the stored changedFlags;
     * defaultFlags goes through as stored.
     */
    override fun invoke(composer: Composer, p2: Int) {
        selectionTransitionPanel(
            allFileDetailsData,
            viewModel,
            mainClass,
            context,
            deleteListItemGroupBy,
            index,
            sizeDp,
            onClick,
            width,
            currentTheme,
            itemCallbacks,
            requestBuilder,
            selectionEnabled,
            composer,
            updateChangedFlags(1577545),
            updateChangedFlags(changedFlags),
            defaultFlags
        )
    }
}
