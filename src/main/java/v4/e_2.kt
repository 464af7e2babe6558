package v4

/** kotlin.jvm.functions.Function2 under R8's name; the code uses it raw (erased argument types). */
typealias e_2 = (Any?, Any?) -> Any?
