/*
 * Starts the follow-up chain by launching ScanLaunchCoroutine on Dispatchers.IO in a captured
 * scope; that block then switches to Dispatchers.Main before either of its follow-ups runs.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import d2.z_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanStartCoroutine(
    private val scope: CoroutineScope,
    private val isFilterEnabled: Boolean,
    private val filterState: MutableState<Boolean>,
    private val stateRef: Ref.IntRef,
    private val navController: z_2,
    private val route: String
) : suspend (CoroutineScope) -> Unit {
    // Starts the work in the captured scope, not in the scope this block runs in.
    override suspend operator fun invoke(effectScope: CoroutineScope) {
        scope.launch(
            Dispatchers.IO,
            block = ScanLaunchCoroutine(isFilterEnabled, filterState, stateRef, navController, route)
        )
    }
}
