package h4

/** kotlin.Unit under the name the code imports. */
typealias Unit = kotlin.Unit
