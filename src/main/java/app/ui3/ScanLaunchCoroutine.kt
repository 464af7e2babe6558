/*
 * Uses the captured filter flag and the live filter state to choose which follow-up block, if any,
 * to run on Dispatchers.Main.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import d2.z_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanLaunchCoroutine(
    private val isFilterEnabled: Boolean,
    private val filterState: MutableState<Boolean>,
    private val stateRef: Ref.IntRef,
    private val navController: z_2,
    private val route: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // With filterState true nothing runs; when it is false, an enabled filter leads to
        // ScanNavigationCoroutine and a disabled one leads to NoDataCoroutine.
        if (isFilterEnabled && !filterState.value) {
            withContext(
                Dispatchers.Main,
                ScanNavigationCoroutine(stateRef, navController)
            )
        } else if (!filterState.value) {
            withContext(
                Dispatchers.Main,
                NoDataCoroutine(navController, route)
            )
        }
    }
}
