package G4

/** kotlinx.coroutines.CoroutineScope under the name the code imports. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
