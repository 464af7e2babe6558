/*
 * Adds builder-style names for the pop-up-to and single-top settings of a navigation options
 * block, each a direct pass-through.
 */
package navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** NavOptionsBuilder.popUpTo(route, popUpToBuilder) under the name the code calls. */
fun NavOptionsBuilder.route(route: String, popUpToBuilder: (PopUpToBuilder) -> Any?) =
    popUpTo(route) { popUpToBuilder(this) }

/** NavOptionsBuilder.launchSingleTop under the name the code uses. */
var NavOptionsBuilder.singleTop: Boolean
    get() = launchSingleTop
    set(value) {
        // When true, navigating to the destination already on top adds no second copy.
        launchSingleTop = value
    }
