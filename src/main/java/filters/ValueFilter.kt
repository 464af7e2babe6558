package filters

/** kotlin.jvm.functions.Function2 as an erased suspend predicate (value, continuation) under the name the code imports. */
typealias ValueFilter = suspend (Any?) -> Any?
