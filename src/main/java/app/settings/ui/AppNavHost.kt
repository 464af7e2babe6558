/*
 * AppNavHost installs every route into a NavHost, and createAppNavController makes the controller
 * those routes run on. SimpleCallback case 18 saves that controller to a Bundle and
 * ContextCallback case 5 rebuilds one from it, so it survives recreation. rememberRouteOwner lets
 * a route's content hang its view models on the enclosing graph's entry. leaveScanScreen stops a
 * running scan before popping the screen. HomeNavigation is the composable lambda that hands the
 * theme state, start route, controller and graph route on to the main navigation host.
 */
package app.settings.ui

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import app.media2.MainViewModel
import app.util.ComposeViewHelpers
import runtime.Composer

/**
 * The app's navigation graph: every route of AppRouteLambda kind 1, starting at
 * [startDestination]. [themeState] is the dark-theme state the settings screen switches, [route]
 * the graph's own route (none for the app's single graph).
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    startDestination: String,
    themeState: MutableState<*>,
    context: Context,
    route: String?,
) {
    // Keyed on the controller, theme state and context, so the route set is built once and rebuilt
    // only when one of them changes, not on every recomposition.
    val routes = remember(navController, themeState, context) { AppRouteLambda(navController, context, themeState, 1) }
    NavHost(navController = navController, startDestination = startDestination, route = route) {
        routes.invoke(this)
    }
}

/**
 * The back stack entry whose view models a route's content uses: the entry of the graph holding
 * the route, so that every screen of the graph shares one MainViewModel (the scan screen fills it,
 * the result screens read it). A destination outside any graph keeps its own entry.
 */
@Composable
fun rememberRouteOwner(entry: NavBackStackEntry, navController: NavController): NavBackStackEntry {
    // The early return comes before remember, so an entry without a parent graph never looks
    // anything up.
    val graphId = entry.destination.parent?.id ?: return entry
    // Remembered per entry, so the graph entry is looked up once; getBackStackEntry throws if the
    // graph is not on the back stack.
    return remember(entry) { navController.getBackStackEntry(graphId) }
}

/** A NavHostController that shows composable and dialog destinations, as rememberNavController builds it. */
fun createAppNavController(context: Context): NavHostController =
    NavHostController(context).apply {
        // Registers the composable and dialog navigators; without them the graph's composable and
        // dialog destinations have no navigator to show them.
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

/**
 * Back from the scan screen while scanning: stops the scan of the screen [screenId] (numbered as
 * the scan screen's state: 1 photos, 2 audios, 3 videos, 4 documents, 5 WhatsApp media, 6 similar
 * photos, 8 thumbnails, 9 blurry photos, 10 folders) and leaves the screen.
 */
fun leaveScanScreen(screenId: Int, navController: NavController, mainViewModel: MainViewModel, context: Context) {
    // A screen id with no branch, 7 for instance, stops nothing and only pops.
    when (screenId) {
        // As the scan screen's stop button (StopScanLambda) pairs them: each stop member resets
        // the list its body names (stopSimilarScan the photo list, stopPhotoScan the audio list,
        // stopBlurryScan the thumbnails, stopThumbsScan the blurry photos, ...).
        1 -> mainViewModel.stopSimilarScan(context)
        2 -> mainViewModel.stopPhotoScan(context)
        3 -> mainViewModel.stopVideoScan(context)
        4 -> mainViewModel.stopDocsScan(context)
        5 -> mainViewModel.stopWhatsAppScan(context)
        6 -> mainViewModel.stopAudioScan(context)
        8 -> mainViewModel.stopBlurryScan(context)
        9 -> mainViewModel.stopThumbsScan(context)
        10 -> mainViewModel.stopFolderScan(context, false)
    }
    // Runs after the stop call, so the scan's state is reset before the screen leaves.
    navController.popBackStack()
}

/**
 * R8-merged callbacks of this package that capture nothing; [case] selects the body. 18: the save
 * step of the NavHostController saver (the controller's saved state).
 */
class SimpleCallback(private val case: Int) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? = when (case) {
        // Writes the controller's back stack and graph state into a Bundle; any other case value
        // throws.
        18 -> (value as NavHostController).saveState()
        else -> throw IllegalArgumentException("no body for case $case")
    }
}

/**
 * R8-merged callbacks of this package that capture a Context; [case] selects the body. 5: the
 * restore step of the NavHostController saver (a new controller given the saved state).
 */
class ContextCallback(private val context: Context, private val case: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = when (case) {
        // Restores into a new controller built with both navigators; a value that is not a Bundle
        // fails the cast.
        5 -> createAppNavController(context).apply { restoreState(value as Bundle) }
        else -> throw IllegalArgumentException("no body for case $case")
    }
}

/**
 * The main activity's content inside its theme (ScreenContent index 1): the navigation host with
 * the start route ScreenContent chose, and the graph route [graphRoute] holds (none unless set).
 */
class HomeNavigation(
    private val darkThemeState: androidx.compose.runtime.MutableState<Any?>,
    private val startRoute: kotlin.jvm.internal.w_2,
    private val navController: NavHostController,
    private val graphRoute: kotlin.jvm.internal.w_2,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0-1 of changed equal to 2 mean no parameter changed; if the composer may also skip,
        // the whole content is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ComposeViewHelpers.mainNavigationHost(
            darkThemeState,
            startRoute.c as String,
            navController,
            graphRoute.c as String?,
            composer,
            0,
        )
    }
}
