package d2

/** androidx.navigation.NavHostController under R8's name. */
typealias z_2 = androidx.navigation.NavHostController
