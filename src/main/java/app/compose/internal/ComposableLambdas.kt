package app.compose.internal

import androidx.compose.runtime.internal.ComposableLambda

/** rememberComposableLambda(key, tracked = true, block) in the composer's slots. */
fun composableLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer): ComposableLambda =
    androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
