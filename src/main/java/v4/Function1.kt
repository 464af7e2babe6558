package v4

/** kotlin.jvm.functions.Function1 under the name the code imports. */
typealias Function1<P1, R> = (P1) -> R
