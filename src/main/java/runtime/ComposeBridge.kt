package runtime

import androidx.compose.runtime.Composable

/**
 * Runs a composable from code in the compiled shape of Compose, which holds the composer and the
 * changed flags by hand: the lambda is a Function2(Composer, Int) at run time.
 */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: androidx.compose.runtime.Composer, changed: Int, content: @Composable () -> Unit) {
    // The caller's flags describe its own parameters, not the values [content] captures: with bit 0
    // (force) set, the content is composed again whenever the caller is, instead of being skipped
    // with stale captured values.
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
}

/** A cast without Kotlin's function-arity check, for composable lambdas handed to typed slots. */
@Suppress("UNCHECKED_CAST")
fun <T> uncheckedCast(x: Any?): T = x as T
