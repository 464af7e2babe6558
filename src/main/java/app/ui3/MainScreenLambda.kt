/*
 * Packs the arguments for one of two composable list screens and calls that screen when invoked
 * with a Composer. The private primary constructor is reached only through the two secondary
 * constructors. The first sets state to 0 and stores itemCallbacks and onClick for groupListItem.
 * The second sets state to 1 and stores the file selection handler and preload request builder for
 * showFilteredList. invoke picks the screen by state, so each instance only reads the fields its
 * own constructor set.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.duplicate.actions.FileSelectionHandler
import app.item.AllFileDetailsData
import app.item.ItemCallbacks
import app.item.MainClass
import app.media2.MainViewModel
import app.ui.AppTheme
import app.mapping.ItemList
import com.bumptech.glide.RequestBuilder

class MainScreenLambda private constructor(
    // 0 renders the grouped item list, 1 the filtered list
    private val state: Int,
    private val host: AllFileDetailsData?,
    private val mainActivityViewModel: MainViewModel,
    private val mainClass: MainClass?,
    private val context: Context?,
    private val deleteListItemGroupBy: ItemList,
    private val sizeDp: Float,
    private val paddingDp: Float,
    private val currentTheme: AppTheme?,
) : Function2<Composer, Int, Unit> {
    /**
     * Set only by the state 1 constructor, which stores the FileSelectionHandler as Any?; invoke
     * casts it back before calling showFilteredList.
     */
    private var extraState: Any? = null
    /**
     * Always non-null when state is 1, because that constructor takes a non-null builder, which is
     * what lets invoke use !! on it.
     */
    private var preloadRequestBuilder: RequestBuilder<*>? = null
    private var itemCallbacks: ItemCallbacks? = null
    private var onClick: ((Any?) -> Unit)? = null

    constructor(
        host: AllFileDetailsData?,
        mainActivityViewModel: MainViewModel,
        mainClass: MainClass?,
        context: Context?,
        deleteListItemGroupBy: ItemList,
        sizeDp: Float,
        paddingDp: Float,
        currentTheme: AppTheme?,
        itemCallbacks: ItemCallbacks?,
        onClick: Function1<Any?, Unit>?,
        changedFlags: Int
    ) : this(0, host, mainActivityViewModel, mainClass, context, deleteListItemGroupBy, sizeDp, paddingDp, currentTheme){
        this.itemCallbacks = itemCallbacks
        this.onClick = onClick
    }
    constructor(
        host: AllFileDetailsData?,
        mainActivityViewModel: MainViewModel,
        mainClass: MainClass?,
        context: Context?,
        deleteListItemGroupBy: ItemList,
        sizeDp: Float,
        fileSelectionHandler: FileSelectionHandler?,
        paddingDp: Float,
        preloadRequestBuilder: RequestBuilder<*>,
        currentTheme: AppTheme?,
        changedFlags: Int
    ) : this(1, host, mainActivityViewModel, mainClass, context, deleteListItemGroupBy, sizeDp, paddingDp, currentTheme){
        this.extraState = fileSelectionHandler
        this.preloadRequestBuilder = preloadRequestBuilder
    }
    override fun invoke(composer: Composer, p2: Int) {
        if (state == 0)
            groupListItem(host, mainActivityViewModel, mainClass, context, deleteListItemGroupBy, sizeDp, paddingDp, currentTheme, itemCallbacks, onClick, composer, updateChangedFlags(100864585))
        else
            showFilteredList(host, mainActivityViewModel, mainClass, context, deleteListItemGroupBy, sizeDp, extraState as FileSelectionHandler?, paddingDp, preloadRequestBuilder!!, currentTheme, composer, updateChangedFlags(1075319369))
    }
}
