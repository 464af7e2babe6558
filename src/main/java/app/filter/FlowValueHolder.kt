package app.filter

/** A MutableStateFlow held without its value type (the sort order of a result list). */
typealias FlowValueHolder = kotlinx.coroutines.flow.MutableStateFlow<*>
