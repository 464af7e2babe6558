package v4

/** kotlin.jvm.functions.Function4 in its untyped (erased) shape. */
typealias FourArgAction = (Any?, Any?, Any?, Any?) -> Any?
