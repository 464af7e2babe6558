package navigation

/** androidx.navigation.NavOptionsBuilder under the name the code imports. */
typealias MeasureMode = androidx.navigation.NavOptionsBuilder
