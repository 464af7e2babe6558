package d2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** NavController.previousBackStackEntry under R8's name: the screen below the current one, null when there is none. */
fun NavController.b(): NavBackStackEntry? = previousBackStackEntry
