/*
 * Runs a deletion block in another context and resumes the caller once it returns.
 */
package app.media

import app.media2.DeleteMediaFileLambda
import kotlin.coroutines.CoroutineContext

/**
 * Runs the file deletion [block] on [context] and suspends until it is done: the compiled
 * deletion frame (a Java SuspendLambda) run the way kotlinx.coroutines.withContext runs a block.
 */
suspend fun withContext(context: CoroutineContext, block: DeleteMediaFileLambda) {
    // Any exception from the block is rethrown to the caller.
    kotlinx.coroutines.withContext(context) { block.invokeSuspend(Unit) }
}
