package d2

/** androidx.navigation.NavBackStackEntry under R8's name. */
typealias j_2 = androidx.navigation.NavBackStackEntry
