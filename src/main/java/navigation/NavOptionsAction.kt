/*
 * Wraps one case of SwitchLambda as a NavOptionsBuilder block; the case number is fixed at
 * construction and selects the body.
 */
package navigation

import androidx.navigation.NavOptionsBuilder
import sequence.SwitchLambda

/**
 * A navigate(route) { ... } options block of the R8-merged lambda class sequence.SwitchLambda:
 * [case] picks the same body there (3: single top without restoring state; 12 and 21/22: also pop
 * the folder-select / scan / no-data route inclusive first), typed as the NavOptionsBuilder
 * receiver that NavController.navigate(route, builder) takes.
 */
class NavOptionsAction(private val case: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // A new SwitchLambda with the same case is created on every call.
        SwitchLambda(case).invoke(options)
    }
}

/** The scan-route navigate options (NavOptionsAction) under the name DispatchingLambda uses. */
typealias ScanNavOptionsLambda = NavOptionsAction
