package d2

/** androidx.navigation.NavDestination under R8's name. */
typealias v_2 = androidx.navigation.NavDestination
