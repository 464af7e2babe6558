package navigation

/** androidx.navigation.NavBackStackEntry under the name the code imports. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
