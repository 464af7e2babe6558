package e

/** androidx.activity.ComponentActivity under R8's name. */
typealias k_2 = androidx.activity.ComponentActivity
