package navhost

/** androidx.navigation.NavHostController under the name the code imports. */
typealias NavigationController = androidx.navigation.NavHostController
