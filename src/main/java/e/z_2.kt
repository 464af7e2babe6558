package e

/** androidx.activity.OnBackPressedDispatcher under R8's name. */
typealias z_2 = androidx.activity.OnBackPressedDispatcher
