package v4

/** kotlin.jvm.functions.Function1 under R8's name. */
typealias c_2<P1, R> = (P1) -> R
