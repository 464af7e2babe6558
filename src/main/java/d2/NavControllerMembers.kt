/*
 * Extension shorthands on NavController for navigating to a route with options and for popping
 * back.
 */
package d2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** NavController.navigate(route, builder) under R8's name; [builder] sets the NavOptions (popUpTo, singleTop ...). */
fun NavController.c(route: String, builder: (NavOptionsBuilder) -> Any?) {
    // The builder's return value is ignored; only its changes to the NavOptionsBuilder take
    // effect.
    navigate(route) { builder(this) }
}

/** NavController.popBackStack() under R8's name: back to the previous screen; false when nothing was popped. */
fun NavController.d(): Boolean = popBackStack()
