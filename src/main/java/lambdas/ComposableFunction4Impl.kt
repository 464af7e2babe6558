package lambdas

import androidx.compose.runtime.internal.composableLambdaInstance
import runtime.uncheckedCast

/**
 * A ComposableLambdaImpl(key, tracked, block) of a four-argument block, built as
 * ComposableFunction4Impl(key, block, tracked) and handed to the typed slot that receives it.
 */
fun <T> ComposableFunction4Impl(key: Int, block: Any, tracked: Boolean): T =
    uncheckedCast(composableLambdaInstance(key, tracked, block))
