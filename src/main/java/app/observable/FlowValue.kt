package app.observable

/** kotlinx.coroutines.flow.StateFlow under the name the code imports. */
typealias FlowValue<T> = kotlinx.coroutines.flow.StateFlow<T>
