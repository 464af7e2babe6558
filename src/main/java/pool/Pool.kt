package pool

/** androidx.core's Pools.Pool (acquire/release) under the name the code implements. */
typealias Pool<T> = androidx.core.util.Pools.Pool<T>
