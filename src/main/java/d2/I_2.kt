package d2

/** androidx.navigation.PopUpToBuilder under R8's name. */
typealias I_2 = androidx.navigation.PopUpToBuilder
