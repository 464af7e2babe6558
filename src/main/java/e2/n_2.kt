package e2

/** androidx.navigation.compose.DialogNavigator.Destination under R8's name. */
typealias n_2 = androidx.navigation.compose.DialogNavigator.Destination
