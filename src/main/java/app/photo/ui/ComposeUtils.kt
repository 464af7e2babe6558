/*
 * Static entry points that compiled Compose code calls: two result screens, the similar-photo
 * trash move, analytics logging, the Hilt view-model factory, the legal screen and a
 * lifecycle-event effect. Each composable passes its composer, its changed flags and its content
 * to composeWith. Both result screens are built by ResultScreen, each with its own ResultList
 * selector and its own trailing integer (10 and 6). The similar-photo screen and its trash move
 * read the same ResultList.similarPhotos selection, so the move acts on the list that screen
 * shows.
 */
package app.photo.ui

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.details.ResultList
import app.details.ResultScreen
import app.details.moveResultsToTrash
import app.media2.MainViewModel
import app.ui3.AppPreferences
import app.ui3.AppUtils
import navigation.NavController
import runtime.composeWith

/**
 * R8-merged static helpers under the name the code uses: the similar-photo and blurry-photo result
 * screens (routes MainScreenSimilarPhoto, BlurryDataGridScreen) and their trash moves.
 */
object ComposeUtils {
    /** The similar-photo results (route MainScreenSimilarPhoto, ComposableRoute 9). */
    @JvmStatic
    fun TrashScreen(viewModel: MainViewModel, navController: NavController, composer: Composer, changed: Int) =
        composeWith(composer, changed) { ResultScreen(viewModel, navController, ResultList.similarPhotos(viewModel), 10) }

    /** The blurry photos (route BlurryDataGridScreen, ComposableRoute 1). */
    @JvmStatic
    fun PhotoListScreen(viewModel: MainViewModel, navController: NavController, composer: Composer, changed: Int) =
        composeWith(composer, changed) { ResultScreen(viewModel, navController, ResultList.blurry(viewModel), 6) }

    /**
     * Moves the selected similar photos to the trash (MoveToTrashAction kind 4); with [permanently]
     * they are deleted instead.
     */
    @JvmStatic
    fun moveSimilarPhotosToTrash(viewModel: MainViewModel, context: Context, prefs: AppPreferences, permanently: Boolean) =
        viewModel.moveResultsToTrash(context, prefs, ResultList.similarPhotos(viewModel), permanently = permanently)

    /** Logs an analytics event (AppUtils.logAnalyticsEvent). */
    @JvmStatic
    fun logAnalyticsEvent(context: Context, name: String, params: Bundle?) = AppUtils.logAnalyticsEvent(context, name, params)

    /** hilt-navigation-compose's createHiltViewModelFactory(owner) for a route's content (M1.a_2.D). */
    @JvmStatic
    fun createHiltViewModelFactory(owner: androidx.lifecycle.ViewModelStoreOwner, composer: Composer): androidx.lifecycle.ViewModelProvider.Factory? =
        M1.a_2.D(owner, composer)

    /** The legal route (`legalScreen`, ComposableRoute 6): app.settings.ui.LegalScreen. */
    @JvmStatic
    fun MainScaffold(navController: androidx.navigation.NavHostController, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.settings.ui.LegalScreen(navController) }

    /**
     * Passes every lifecycle event of [owner] to [action] while in the composition
     * (effects.LifecycleEventsEffect); app.lifecycle.LifecycleActionInvoker is its restart lambda.
     */
    @JvmStatic
    fun OnLifecycleEvent(owner: androidx.lifecycle.LifecycleOwner, action: Function1<*, *>, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // The action is held as an untyped Function1. It is cast to a handler of
            // Lifecycle.Event and called with every event the effect delivers, and its return
            // value is discarded.
            effects.LifecycleEventsEffect(owner) { event -> runtime.uncheckedCast<(androidx.lifecycle.Lifecycle.Event) -> Any?>(action)(event) }
        }
}
