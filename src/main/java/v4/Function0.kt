package v4

/** kotlin.jvm.functions.Function0 under the name the code imports. */
typealias Function0<R> = () -> R
