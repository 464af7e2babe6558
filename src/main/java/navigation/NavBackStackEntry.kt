package navigation

/** androidx.navigation.NavBackStackEntry under the name the code imports. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
