package g2

/** androidx.navigation.NavController under R8's name, as the back stack restore step holds it. */
typealias e_2 = androidx.navigation.NavController
