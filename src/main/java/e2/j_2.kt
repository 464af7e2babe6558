package e2

/** androidx.navigation.compose.ComposeNavigatorDestinationBuilder under R8's name. */
typealias j_2 = androidx.navigation.compose.ComposeNavigatorDestinationBuilder
