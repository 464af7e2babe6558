package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose runtime's ComposableLambdaImpl(key, tracked, block), built as
 * ComposableLambdaWrapper(key, block, tracked): a class (not an alias) so Java callers can name and
 * construct it; every call goes to the ComposableLambdaImpl it wraps.
 */
class ComposableLambdaWrapper(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
