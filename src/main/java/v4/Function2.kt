package v4

/** kotlin.jvm.functions.Function2 under the name the code imports. */
typealias Function2<P1, P2, R> = (P1, P2) -> R
