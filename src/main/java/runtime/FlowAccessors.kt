/*
 * Gives StateFlow and MutableStateFlow explicit getter and setter functions that read or assign
 * their value property.
 */
package runtime

// StateFlow.value read and written the way Java sees the property, as the compiled code calls it.

/** StateFlow.getValue(): the current value. */
fun <T> kotlinx.coroutines.flow.StateFlow<T>.getValue(): T = value

/** MutableStateFlow.setValue(value): sets the current value. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.setValue(value: T) {
    // The receiver is written out because the parameter shares the property's name.
    this.value = value
}

/**
 * StateFlow.setValue(value) for a flow held as read-only: the flow must be a MutableStateFlow, or
 * the cast throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> kotlinx.coroutines.flow.StateFlow<T>.setValue(value: T) {
    (this as kotlinx.coroutines.flow.MutableStateFlow<T>).value = value
}
