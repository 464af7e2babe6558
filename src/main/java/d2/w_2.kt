package d2

/** androidx.navigation.NavGraph under R8's name. */
typealias w_2 = androidx.navigation.NavGraph
