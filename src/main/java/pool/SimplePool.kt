/*
 * Keeps up to a fixed number of reusable instances in an array used as a stack: release pushes
 * onto slot size, and acquire pops the top slot and clears it. With capacity 2, releasing a and b
 * fills the pool, releasing c returns false, and acquire then gives b.
 */
package pool

import items.PooledItem

open class SimplePool<T : Any> : Pool<T> {

    @JvmField
    val pool: Array<Any?>

    @JvmField
    var size: Int = 0

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxPoolSize)
    }

    constructor() {
        pool = arrayOfNulls(256)
    }
    /**
     * Add an element to the pool.
     *
     * Does not check whether the item was already in the pool.
     *
     * @param instance The instance to add.
     */
    fun pushUnchecked(instance: PooledItem) {
        // Unlike release, this skips the duplicate scan and drops the instance without any signal
        // when the array is full.
        val index = size
        if (index < pool.size) {
            pool[index] = instance
            size = index + 1
        }
    }
    override fun release(instance: T): Boolean {
        var contains = false

        // The scan compares by identity, so an equal but distinct object can still be pooled.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                contains = true
                break
            }
        }

        return if (contains) {
            throw IllegalStateException("Already in the pool!")
        } else {
            if (size < pool.size) {
                pool[size] = instance
                size++
                true
            } else {
                false
            }
        }

    }

    override fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex]
            @Suppress("UNCHECKED_CAST")
            val castInstance: T = instance as T
            pool[lastPooledIndex] = null
            size--
            castInstance
        } else {
            null
        }
    }
}
