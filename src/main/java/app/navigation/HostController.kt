package app.navigation

/** androidx.navigation.NavHostController under the name the code imports. */
typealias HostController = androidx.navigation.NavHostController
