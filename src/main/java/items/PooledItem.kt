package items

/** A pool's element type T as compiled code erases it (SimplePool.pushUnchecked's argument). */
typealias PooledItem = Any
