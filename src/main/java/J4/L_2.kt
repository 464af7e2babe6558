package J4

/** kotlinx.coroutines.flow.StateFlow (of any value type) under R8's name. */
typealias L_2 = kotlinx.coroutines.flow.StateFlow<*>
