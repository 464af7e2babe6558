/*
 * Fills a lazy list with one item per folder. On each invoke it reads the current folder list from
 * the state once. It passes that same snapshot to both the content-type lambda and
 * FolderItemContent, so the item count and the rows FolderItemContent indexes into come from one
 * list.
 */
package app.details

import android.content.Context
import app.item.AllFileDetailsData
import app.lists.ItemTypeLambda
import app.media2.MainViewModel
import app.screens.AppTheme
import lambdas.ComposableLambdaWrapper
import lazylist.LazyListScope
import runtime.MutableState
import lazylist.items

class FolderListContent(
    val folderList: MutableState<List<AllFileDetailsData>>,
    val viewModel: MainViewModel,
    val theme: AppTheme,
    val context: Context,
    val displayMode: Int,
) : Function1<LazyListScope, Unit> {
    /**
     * The folder picker's form: the picker's label states ([folderNames], [folderPaths],
     * [folderCounts]) come along but the list does not read them.
     */
    constructor(
        folderList: MutableState<List<AllFileDetailsData>>,
        viewModel: MainViewModel,
        context: Context,
        theme: AppTheme,
        folderNames: MutableState<String>,
        folderPaths: MutableState<String>,
        folderCounts: MutableState<String>,
        displayMode: Int,
    ) : this(folderList, viewModel, theme, context, displayMode)

    override fun invoke(lazyListScope: LazyListScope) {
        // Reading value once here fixes the list for this pass. A new list placed in the state
        // reaches the rows only on the next invoke.
        val folders = this.folderList.value
        val size = folders.size
        val contentType = ItemTypeLambda(folders, 9)
        val itemContent = FolderItemContent(folders, this.viewModel, this.theme, this.context, this.displayMode)
        lazyListScope.items(size, null, contentType, ComposableLambdaWrapper(-632812321, itemContent, true))
    }
}
