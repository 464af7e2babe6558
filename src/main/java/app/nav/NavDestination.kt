package app.nav

/** androidx.navigation.NavDestination under the name the code imports. */
typealias NavDestination = androidx.navigation.NavDestination
