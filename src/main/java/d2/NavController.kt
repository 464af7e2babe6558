package d2

/** androidx.navigation.NavHostController under the name the code imports. */
typealias NavController = androidx.navigation.NavHostController
