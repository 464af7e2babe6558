package G4

/** kotlinx.coroutines.CoroutineScope under R8's name. */
typealias B_2 = kotlinx.coroutines.CoroutineScope
