package functions

/** kotlin.jvm.functions.Function3, the shape of a compiled composable lambda (scope, composer, changed). */
typealias ComposableFunction3<P1, P2, P3, R> = (P1, P2, P3) -> R
