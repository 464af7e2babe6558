/*
 * Builds the content of a duplicate-file list, or the item state of a pair of entries, as chosen
 * by `kind`. Kinds 0 to 3 come from the first constructor. For each MainClass in `groups.value`,
 * they add one header item and then one item per file to a LazyListScope. The second constructor
 * fixes kind 4 and reuses the same fields for different objects. Invoking it maps an ItemPair to
 * an ItemState whose index is kept in a FloatMap under entry ids. Because the fields are typed
 * Any?, each branch casts them back, so a field may only be read by the kind its constructor set.
 */
package app.duplicate.actions

import transition.DEFAULT
import transition.first
import transition.second
import runtime.ReadOnlyState
import runtime.StateHolder
import app.theme.AppTheme
import app.item.MainClass
import app.media2.MainViewModel
import lazylist.LazyListScope
import lazylist.LazyListItems
import composable.ComposableLambdaWrapper
import navigation.NavBackStackEntry
import navigator.SelectionState
import navigator.flag
import collection.FloatMap
import transition.AlignmentState
import transition.ContentScale
import transition.ItemPair
import transition.ItemState
import transition.SpecHolder
import transition.SpecKind

import android.content.Context
import lazylist.items
import collection.indexOf
import collection.values

class DuplicateListContent : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke. The first constructor must get 0 to 3, since any other value
     * reaches the pair branch, which casts the fields as the second constructor stores them.
     */
    val kind: Int
    /**
     * Holds the group list for kinds 0 to 3 and the reverse flag for kind 4.
     */
    val groups: StateHolder
    /**
     * Holds a MainViewModel for kinds 0 to 3 and the scale provider for kind 4.
     */
    val viewModel: Any?
    val context: Any?
    val actions: Any?
    val previewState: Any?
    val selectedMainClass: Any?
    val showPreview: Any?

    constructor(
        groups: StateHolder,
        viewModel: MainViewModel,
        context: Context,
        actions: AppTheme,
        previewState: StateHolder,
        selectedMainClass: StateHolder,
        showPreview: StateHolder,
        kind: Int
    ) {
        this.kind = kind
        this.groups = groups
        this.viewModel = viewModel
        this.context = context
        this.actions = actions
        this.previewState = previewState
        this.selectedMainClass = selectedMainClass
        this.showPreview = showPreview
    }

    // Kind 4: the fields hold the pieces used to build the item state of a pair of entries.
    constructor(
        floatMap: FloatMap,
        selection: SelectionState,
        alignmentProvider: (Any?) -> Any?,
        scaleProvider: (Any?) -> Any?,
        specProvider: (Any?) -> Any?,
        visibleItems: ReadOnlyState,
        reverseFlag: StateHolder
    ) {
        // The fields map as follows: previewState holds the float map, selectedMainClass the
        // selection, showPreview the alignment provider, viewModel the scale provider, context the
        // spec provider, actions the visible items and groups the reverse flag.
        kind = 4
        previewState = floatMap
        selectedMainClass = selection
        showPreview = alignmentProvider
        viewModel = scaleProvider
        context = specProvider
        actions = visibleItems
        groups = reverseFlag
    }

    /**
     * Needed for the unchecked cast of `groups.value` to List<MainClass>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // `arg` must be the LazyListScope being filled, or the cast throws.
                val scope = arg as LazyListScope
                val viewModel = this.viewModel as MainViewModel
                val context = this.context as Context
                val actions = this.actions as AppTheme
                val previewState = this.previewState as StateHolder
                val selectedMainClass = this.selectedMainClass as StateHolder
                val showPreview = this.showPreview as StateHolder
                // The list is read when invoke runs, so the rows follow the current group list,
                // and an empty list adds nothing.
                for (mainClass in groups.value as List<MainClass>) {
                    // Branches 0 to 3 differ only in the kind numbers passed to
                    // StickyHeaderContent, ListContentType and DuplicateListItem, and in the
                    // header wrapper's key.
                    val header = StickyHeaderContent(
                        mainClass,
                        viewModel,
                        context,
                        actions,
                        1
                    )
                    // The header goes in before its files, so each group appears as one header row
                    // followed by its files.
                    LazyListItems.item(scope, ComposableLambdaWrapper(1851282075, header, true))
                    val files = mainClass.list
                    val size = files.size
                    // Built over the same `files` list as the items below, so content types line
                    // up with the item indexes.
                    val contentType = ListContentType(files, 1)
                    val listItem = DuplicateListItem(
                        files,
                        viewModel,
                        mainClass,
                        context,
                        actions,
                        previewState,
                        selectedMainClass,
                        showPreview,
                        0
                    )
                    // Adds `size` items in a single call. A group of 3 files gives 1 header plus 3
                    // items, so 4 list entries.
                    scope.items(size, null, contentType, ComposableLambdaWrapper(-632812321, listItem, true))
                }
                // The list is filled through `scope`, so the return value carries nothing.
                Unit
            }



            // Same steps as kind 0, with kind 1 for the list item, 3 for the header and 5 for the
            // content type.
            1 -> {
                val scope = arg as LazyListScope
                val viewModel = this.viewModel as MainViewModel
                val context = this.context as Context
                val actions = this.actions as AppTheme
                val previewState = this.previewState as StateHolder
                val selectedMainClass = this.selectedMainClass as StateHolder
                val showPreview = this.showPreview as StateHolder
                for (mainClass in groups.value as List<MainClass>) {
                    val header = StickyHeaderContent(
                        mainClass,
                        viewModel,
                        context,
                        actions,
                        3
                    )
                    LazyListItems.item(scope, ComposableLambdaWrapper(-886870568, header, true))
                    val files = mainClass.list
                    val size = files.size
                    val contentType = ListContentType(files, 5)
                    val listItem = DuplicateListItem(
                        files,
                        viewModel,
                        mainClass,
                        context,
                        actions,
                        previewState,
                        selectedMainClass,
                        showPreview,
                        1
                    )
                    scope.items(size, null, contentType, ComposableLambdaWrapper(-632812321, listItem, true))
                }
                Unit
            }

            // Same steps, with kinds 2, 5 and 8.
            2 -> {
                val scope = arg as LazyListScope
                val viewModel = this.viewModel as MainViewModel
                val context = this.context as Context
                val actions = this.actions as AppTheme
                val previewState = this.previewState as StateHolder
                val selectedMainClass = this.selectedMainClass as StateHolder
                val showPreview = this.showPreview as StateHolder
                for (mainClass in groups.value as List<MainClass>) {
                    val header = StickyHeaderContent(
                        mainClass,
                        viewModel,
                        context,
                        actions,
                        5
                    )
                    LazyListItems.item(scope, ComposableLambdaWrapper(721278455, header, true))
                    val files = mainClass.list
                    val size = files.size
                    val contentType = ListContentType(files, 8)
                    val listItem = DuplicateListItem(
                        files,
                        viewModel,
                        mainClass,
                        context,
                        actions,
                        previewState,
                        selectedMainClass,
                        showPreview,
                        2
                    )
                    scope.items(size, null, contentType, ComposableLambdaWrapper(-632812321, listItem, true))
                }
                Unit
            }

            // Same steps, with kinds 3, 13 and 19.
            3 -> {
                val scope = arg as LazyListScope
                val viewModel = this.viewModel as MainViewModel
                val context = this.context as Context
                val actions = this.actions as AppTheme
                val previewState = this.previewState as StateHolder
                val selectedMainClass = this.selectedMainClass as StateHolder
                val showPreview = this.showPreview as StateHolder
                for (mainClass in groups.value as List<MainClass>) {
                    val header = StickyHeaderContent(
                        mainClass,
                        viewModel,
                        context,
                        actions,
                        13
                    )
                    LazyListItems.item(scope, ComposableLambdaWrapper(-473911649, header, true))
                    val files = mainClass.list
                    val size = files.size
                    val contentType = ListContentType(files, 19)
                    val listItem = DuplicateListItem(
                        files,
                        viewModel,
                        mainClass,
                        context,
                        actions,
                        previewState,
                        selectedMainClass,
                        showPreview,
                        3
                    )
                    scope.items(size, null, contentType, ComposableLambdaWrapper(-632812321, listItem, true))
                }
                Unit
            }

            else -> {
                // Kind 4 expects an ItemPair and reads its first and second entries.
                val scope = arg as ItemPair
                // A computed state is returned only if the first entry is in the visible items.
                // Otherwise a default state with index 0 is returned and the float map is left
                // untouched.
                val contains = ((actions as ReadOnlyState).value as List<*>).contains(scope.first())
                var index = 0f
                if (contains) {
                    val firstFilePath = (scope.first() as NavBackStackEntry).id
                    val floatMap = previewState as FloatMap
                    // A stored index for the first entry's id is reused. A missing one is recorded
                    // as 0, and counting starts from 0.
                    val previewIndex = floatMap.indexOf(firstFilePath)
                    if (previewIndex >= 0)
                        index = floatMap.values[previewIndex]
                    else
                        floatMap.put(firstFilePath, 0f)

                    // Only distinct ids move the index by one: down when the selection flag or the
                    // reverse flag is true, up otherwise. For example, a stored 2 with both flags
                    // false gives 3.
                    if ((scope.second() as NavBackStackEntry).id != (scope.first() as NavBackStackEntry).id) {
                        if ((selectedMainClass as SelectionState).flag.value as Boolean || groups.value as Boolean)
                            index -= 1
                        else index += 1
                    }
                    // The result is stored under the second entry's id, so a later pair starting
                    // from it carries the value on. When both ids match, the first entry's index
                    // is stored again unchanged.
                    floatMap.put((scope.second() as NavBackStackEntry).id, index)
                    // The three providers are each called with the whole pair, and their results
                    // are cast to the types ItemState takes.
                    ItemState(
                        (showPreview as (Any?) -> Any?).invoke(scope) as AlignmentState,
                        (viewModel as (Any?) -> Any?).invoke(scope) as ContentScale,
                        index,
                        (context as (Any?) -> Any?).invoke(scope) as SpecHolder
                    )
                } else
                    ItemState(
                        AlignmentState.DEFAULT,
                        ContentScale.DEFAULT,
                        0f,
                        SpecHolder(
                            SpecKind.DEFAULT
                        )
                    )
            }
        }
    }

}
