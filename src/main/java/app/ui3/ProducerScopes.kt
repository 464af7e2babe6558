/*
 * Lets a caller hand awaitClose a clean-up block that returns a value.
 */
package app.ui3

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** awaitClose with a clean-up action that returns a value (app.screens.ClickAction), which is ignored. */
suspend fun ProducerScope<*>.awaitClose(block: () -> Any?) {
    // Wraps the block so its result is dropped.
    awaitClose { block() }
}
