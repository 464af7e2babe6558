/*
 * Suspending block that waits 200 ms, then calls c on navController with "noDataFound/" plus the
 * captured route and SwitchLambda(21).
 */
package app.ui3

import d2.c
import d2.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sequence.SwitchLambda

class NoDataCoroutine2(private val navController: z_2, private val route: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(200L)
        navController.c(
            "noDataFound/$route",
            SwitchLambda(21)
        )
    }
}
