package e2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

/** DialogNavigator.popBackStack(entry, savedState) under R8's name: dismisses the dialog destination [entry]. */
fun DialogNavigator.e(entry: NavBackStackEntry, savedState: Boolean) = popBackStack(entry, savedState)
