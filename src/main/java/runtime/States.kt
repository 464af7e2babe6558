package runtime

/** Compose runtime's MutableState under the name the code imports. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Compose runtime's MutableState, held without a type argument (values are cast where read). */
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

/** Compose runtime's MutableState, held without a type argument. */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>

/** Compose runtime's State, held without a type argument. */
typealias ReadOnlyState = androidx.compose.runtime.State<Any?>

/** Compose runtime's MutableIntState under the name the code imports. */
typealias IntCounterState = androidx.compose.runtime.MutableIntState

/** The current value of an int state. */
fun androidx.compose.runtime.IntState.currentValue(): Int = intValue
