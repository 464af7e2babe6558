package e2

/** androidx.navigation.compose.DialogNavigator under R8's name. */
typealias o_2 = androidx.navigation.compose.DialogNavigator
