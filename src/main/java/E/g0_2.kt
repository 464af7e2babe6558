/*
 * A dispose result that runs one of two cleanups, chosen by case, when its effect leaves
 * composition. Case 4 restores a saved requested orientation on an activity. Case 7 marks each
 * back stack entry in a state list as having finished its transition on the navigator. Any other
 * case throws IllegalArgumentException when dispose is called.
 */
package E

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * R8-merged onDispose results; [case] selects the body. 4: give [first] (an Activity, or null) back
 * its orientation [second] from before the effect locked it. 7: NavHost leaving composition: every
 * entry still visible in the State [first] finishes its transition on the ComposeNavigator [second].
 */
class g0_2(private val case: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (case) {
            4 -> {
                // A null orientation or a null activity leaves the requested orientation
                // untouched.
                val orientation = second as Int?
                if (orientation != null) (first as Activity?)?.requestedOrientation = orientation
            }
            7 -> {
                val navigator = second as ComposeNavigator
                for (entry in (first as State<List<NavBackStackEntry>>).value) {
                    navigator.onTransitionComplete(entry)
                }
            }
            else -> throw IllegalArgumentException("no onDispose body for case $case")
        }
    }
}
