package nav

/** androidx.navigation.NavHostController under the name the code imports. */
typealias ScreenController = androidx.navigation.NavHostController
