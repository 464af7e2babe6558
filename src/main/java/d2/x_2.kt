package d2

/** androidx.navigation.NavGraphBuilder under R8's name. */
typealias x_2 = androidx.navigation.NavGraphBuilder
