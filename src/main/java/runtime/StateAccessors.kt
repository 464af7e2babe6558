/*
 * Gives Compose State and MutableState explicit getter and setter functions over their value
 * property.
 */
package runtime

// State.value read and written the way Java sees the property, as the compiled code calls it.

/** State.getValue(): the current value. */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

/** MutableState.setValue(value): sets the current value. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    // The receiver is explicit because the parameter hides the property.
    this.value = value
}
