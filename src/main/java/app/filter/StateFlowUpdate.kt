/*
 * Updates a state flow either unconditionally or as a compare-and-set on its current value.
 */
package app.filter

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MutableStateFlow's state update under R8's name (StateFlowImpl.updateState): with a null
 * [expected] it sets [update] unconditionally (what `value = update` does), otherwise it sets it
 * only while the flow still holds [expected]. True when the value was set.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.h(expected: Any?, update: T): Boolean {
    if (expected == null) {
        value = update
        return true
    }
    // compareAndSet compares by equality, so an equal expected value matches. A false result
    // leaves the value unchanged.
    return compareAndSet(expected as T, update)
}
