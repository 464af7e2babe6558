/*
 * A suspend block that just runs TrashNavigationCoroutine with its stored arguments, so it can be
 * passed wherever a suspend (CoroutineScope) -> Unit is expected.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions.RecycleBinAction
import app.media2.RecycleBinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that leaves the recycle bin (TrashNavigationCoroutine): stops the bin's loading,
 * goes back or home, tells [onFinish] and closes the progress ([progressState]). [completion] is
 * the continuation the compiled code passes (null: none).
 */
class TrashLaunchBlock(
    private val viewModel: RecycleBinViewModel,
    private val navController: NavController,
    private val onFinish: RecycleBinAction,
    private val progressState: MutableState<Boolean>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // navController is cast to NavHostController only here. A plain NavController therefore
        // throws ClassCastException when the block runs, not when it is built.
        TrashNavigationCoroutine(viewModel, navController as NavHostController, onFinish, progressState).run()
    }
}
