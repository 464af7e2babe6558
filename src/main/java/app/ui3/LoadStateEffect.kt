/*
 * Adapts ScanStartCoroutine to a suspend function of a coroutine scope, so it can run as an effect
 * body. Each call builds a new ScanStartCoroutine from the stored arguments.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import runtime.uncheckedCast
import kotlin.jvm.internal.Ref

/**
 * The scan screen's end-of-scan effect (AppBarContent mode 2) under the name AppBarContent calls:
 * [ScanStartCoroutine] with the same arguments. It opens the result screen that [resultScreen]
 * names when duplicates were [found], else the no-data screen of [screenId], unless [hold] is set.
 */
class LoadStateEffect(
    private val scope: CoroutineScope,
    private val found: Boolean,
    private val hold: MutableState<*>,
    private val resultScreen: Ref.IntRef,
    private val navController: NavHostController,
    private val screenId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * hold is narrowed with uncheckedCast to the state type ScanStartCoroutine takes, and the
     * effect's own scope goes to its invoke.
     */
    override suspend fun invoke(effectScope: CoroutineScope) =
        ScanStartCoroutine(scope, found, uncheckedCast(hold), resultScreen, navController, screenId).invoke(effectScope)
}
