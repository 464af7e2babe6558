@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package h4

// kotlin.Result.Failure is Kotlin-internal but public in the bytecode: the suppression lets compiled
// coroutine frames test a raw result for it (`value is j_2`) and read its exception (`value.c`), both
// plain public accesses at run time (no private member or synthetic accessor is involved).

/** kotlin.Result.Failure (the raw value of a failed Result) under R8's name. */
typealias j_2 = kotlin.Result.Failure

/** Result.Failure.exception under R8's name. */
val kotlin.Result.Failure.c: Throwable get() = exception
