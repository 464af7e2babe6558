package e2

/** androidx.navigation.compose.ComposeNavigator.Destination under R8's name. */
typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination
