package v4

/** kotlin.jvm.functions.Function3 in the untyped shape of a compiled composable lambda (scope, composer, changed). */
typealias ComposableFunction3 = (Any?, Any?, Any?) -> Any?
