/*
 * A composable function that runs the wrapped content with 0 as its change flags; kind plays no
 * part.
 */
package G3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A composable lambda R8 merged from several (the int picks which); the code builds it only as
 * kind 1, the slot of a CompositionLocalProvider: it runs [content] (the tips section's leading
 * content) under the provided values.
 */
class C_2(private val content: ComposableLambda, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed's low bits say nothing changed and skipping is allowed, the group is
        // skipped and content does not run.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(composer, 0)
        }
    }
}
