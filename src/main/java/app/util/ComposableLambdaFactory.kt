package app.util

import androidx.compose.runtime.internal.ComposableLambda

/** Compose runtime's ComposableLambdaKt under the name the code imports. */
object ComposableLambdaFactory {
    /** rememberComposableLambda(key, tracked = true, block) in the composer's slots. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
