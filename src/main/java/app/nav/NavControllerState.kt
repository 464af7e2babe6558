package app.nav

/** androidx.navigation.NavController under the name the code imports. */
typealias NavControllerState = androidx.navigation.NavController
