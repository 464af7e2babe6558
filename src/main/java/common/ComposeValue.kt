package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable that returns a value from code that holds the composer by hand (the compiled
 * shape of Compose): a `@Composable () -> T` is a Function2(Composer, Int) at run time. The value
 * counterpart of `runtime.composeWith`.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeValue(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, changed)
