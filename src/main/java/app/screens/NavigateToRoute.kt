/*
 * Wraps a scan-screen effect as a suspend function object. Invoking it builds a NoDataCoroutine2
 * for the held controller and route and runs it in the caller's scope.
 */
package app.screens

import app.ui3.NoDataCoroutine2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The scan screen's effect when its scan was stopped from outside (app.settings.ui.ScreenContent
 * index 8, keyed on Unit): leaves for the no-data screen of [route] (app.ui3.NoDataCoroutine2:
 * "noDataFound/<route>" after 200 ms). [continuation] is the compiled suspend lambda's completion
 * slot; the effect is started by LaunchedEffect, so it is always null here.
 */
class NavigateToRoute(
    private val navController: d2.z_2,
    private val route: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new NoDataCoroutine2 is built on every call, so nothing carries over between launches, and
     * cancelling the scope cancels the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = NoDataCoroutine2(navController, route).invoke(scope)
}
