package app.ui3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.uncheckedCast
import kotlin.jvm.internal.Ref

/**
 * The scan screen's end-of-scan effect: once the scan is over ([finished]) it leaves the scan
 * screen, once ([navigated] guards it): to the result screen that [resultScreen] names
 * (ScanNavigationCoroutine), or, when the scan found nothing to show there, to the no-data screen
 * of [screenId] ("noDataFound/<screenIDKey>").
 */
class LoadStateEffect(
    private val scope: CoroutineScope,
    private val finished: Boolean,
    private val navigated: MutableState<*>,
    private val resultScreen: Ref.IntRef,
    private val navController: NavHostController,
    private val screenId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (!finished || navigated.value == true) return
        uncheckedCast<MutableState<Any?>>(navigated).value = true
        if (resultScreen.element in 1..10 && resultScreen.element != 7) {
            scope.launch { ScanNavigationCoroutine(resultScreen, navController).invoke(this) }
        } else {
            com.bumptech.glide.c_2.Z(navController, "noDataFound/$screenId", "AllDataScanScreen/{screenIDKey}", true)
        }
    }
}
