package v4

/** kotlin.jvm.functions.Function0 under R8's name; the code uses it raw, as a `() -> Unit` callback. */
typealias a_2 = () -> kotlin.Unit
