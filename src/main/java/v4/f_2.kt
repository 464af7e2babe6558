package v4

/** kotlin.jvm.functions.Function3 under R8's name. */
typealias f_2<P1, P2, P3, R> = (P1, P2, P3) -> R
