package d2

/** androidx.navigation.Navigator (of any destination type) under R8's name. */
typealias G_2 = androidx.navigation.Navigator<out androidx.navigation.NavDestination>
