/*
 * Builds composable lambdas for the runtime. c_2 and ComposableLambdaWrapper each make a
 * standalone instance, taking key, block and tracked in that order. d_2.d instead gets an instance
 * remembered in the composer.
 */
package e0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose runtime's ComposableLambdaImpl, held as its public interface ComposableLambda. */
typealias c_2 = ComposableLambda

/** A ComposableLambdaImpl(key, tracked, block), as the compiled code builds it: c_2(key, block, tracked). */
fun c_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** Compose runtime's ComposableLambdaImpl under another name the code imports. */
typealias ComposableLambdaWrapper = ComposableLambda

/** A ComposableLambdaImpl(key, tracked, block), built as ComposableLambdaWrapper(key, block, tracked). */
fun ComposableLambdaWrapper(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** ComposableLambdaKt: d = rememberComposableLambda(key, tracked = true, block) in the composer's slots. */
object d_2 {
    // The lambda is remembered under key in the current group. Later recompositions get the same
    // instance with its block swapped for the new one, and tracked is always true.
    @JvmStatic
    fun d(key: Int, block: Any, composer: androidx.compose.runtime.Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
