package e2

/** androidx.navigation.compose.ComposeNavigator under R8's name. */
typealias i_2 = androidx.navigation.compose.ComposeNavigator
