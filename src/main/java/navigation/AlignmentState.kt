package navigation

/** androidx.navigation.PopUpToBuilder under the name the code imports. */
typealias AlignmentState = androidx.navigation.PopUpToBuilder
