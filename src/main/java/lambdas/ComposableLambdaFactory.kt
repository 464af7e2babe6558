package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Compose runtime's ComposableLambdaKt under the name the code imports. */
object ComposableLambdaFactory {
    /** rememberComposableLambda(key, tracked = true, block) in the composer's slots. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /** The same remembered lambda, under the name the Java callers use. */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
