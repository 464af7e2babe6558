package app.composable

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose runtime's ComposableLambdaImpl, held as its public interface ComposableLambda. */
typealias ComposableLambdaWrapper = ComposableLambda

/** A ComposableLambdaImpl(key, tracked, block), built as ComposableLambdaWrapper(key, block, tracked). */
fun ComposableLambdaWrapper(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
