@file:JvmName("LowerG_2Kt")

package d2

/** androidx.navigation.NamedNavArgument under R8's name. */
typealias g_2 = androidx.navigation.NamedNavArgument
