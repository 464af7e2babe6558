package d2

/** androidx.navigation.NavOptionsBuilder under R8's name. */
typealias A_2 = androidx.navigation.NavOptionsBuilder
