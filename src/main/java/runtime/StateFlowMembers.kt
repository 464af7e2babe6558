/*
 * Sets a MutableStateFlow's value either unconditionally or only while it still equals an expected
 * value.
 */
package runtime

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * StateFlowImpl.updateState(expectedState, newState) as R8 left the `value` setter: with a null
 * [expectedState] the flow takes [newState] unconditionally (MutableStateFlow.value = newState).
 */
fun <T> MutableStateFlow<T>.h(expectedState: Any?, newState: T): Boolean {
    if (expectedState == null) {
        value = newState
        return true
    }
    // With an expectation, compareAndSet returns false and leaves the value alone when the current
    // value differs from it.
    @Suppress("UNCHECKED_CAST")
    return compareAndSet(expectedState as T, newState)
}
