/*
 * Puts the photo result screen, the folder picker screen and the photo trash action behind static
 * entry points. The screen functions take the active Composer and the changed flags and run their
 * content through composeWith. showCards and showDetails only forward to CardListScreen and
 * CardScreen, so each pair draws the same screen. The photo list is fetched from the view model
 * through ResultList.photos on every call, both for display and for the trash action. Both
 * therefore work on the list as it stands at that moment.
 */
package cards

import androidx.compose.runtime.Composer
import app.details.FolderSelectRoute
import app.details.ResultList
import app.details.ResultScreen
import app.details.moveResultsToTrash
import app.media2.MainViewModel
import navigation.NavController
import runtime.composeWith

/**
 * R8-merged static helpers under the name the code uses: the duplicate-photo result screen (route
 * MainScreenPhoto) and the folder picker of the folder scan (route FolderSelectScreen).
 */
object CardWrapper {
    /** The duplicate-photo results (route MainScreenPhoto, ComposableRoute 8). */
    @JvmStatic
    fun CardListScreen(viewModel: MainViewModel, navController: NavController, composer: Composer, changed: Int) =
        composeWith(composer, changed) { ResultScreen(viewModel, navController, ResultList.photos(viewModel), 8) }

    /** The folder picker of the folder scan (route FolderSelectScreen, ComposableRoute 2). */
    @JvmStatic
    fun CardScreen(viewModel: MainViewModel, navController: NavController, composer: Composer, changed: Int) =
        composeWith(composer, changed) { FolderSelectRoute(viewModel, navController) }

    /** [CardListScreen] under the name the restart callbacks (NavigationCallback) use. */
    @JvmStatic
    fun showCards(viewModel: MainViewModel, navController: NavController, composer: Composer, changed: Int) =
        CardListScreen(viewModel, navController, composer, changed)

    /** [CardScreen] under the name the restart callbacks (NavigationCallback) use. */
    @JvmStatic
    fun showDetails(viewModel: MainViewModel, navController: NavController, composer: Composer, changed: Int) =
        CardScreen(viewModel, navController, composer, changed)

    /**
     * Moves the selected duplicate photos to the trash (MoveToTrashAction kind 3); with
     * [permanently] they are deleted instead.
     */
    @JvmStatic
    fun moveDuplicatePhotosToTrash(
        viewModel: MainViewModel,
        context: android.content.Context,
        prefs: app.ui3.AppPreferences,
        permanently: Boolean,
    ) = viewModel.moveResultsToTrash(context, prefs, app.details.ResultList.photos(viewModel), permanently = permanently)

    /**
     * The sort options of a result list (app.filter.SortOptionsContent on [order]); a confirmed
     * or cancelled choice runs [onDone] (ScanCompletionHandler: sort and reload on true).
     */
    @JvmStatic
    fun cardContent(
        onDone: (Boolean) -> Unit,
        theme: app.theme.AppTheme,
        viewModel: MainViewModel,
        initialOrder: Pair<app.media2.SelectionLimitType, Boolean>,
        order: kotlinx.coroutines.flow.MutableStateFlow<*>,
        ascendingByCount: androidx.compose.runtime.MutableState<Any?>,
        ascendingBySize: androidx.compose.runtime.MutableState<Any?>,
        context: android.content.Context,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // order and the two ascending states are handed over as the same objects. Choices made in
        // the sort options are written straight into them, for the caller to read once onDone
        // runs.
        app.filter.SortOptionsContent(order, ascendingByCount, ascendingBySize, onDone)
    }
}
