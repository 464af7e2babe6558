package app.observable

/** kotlinx.coroutines.flow.MutableStateFlow under the name the code imports. */
typealias MutableFlowValue<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
