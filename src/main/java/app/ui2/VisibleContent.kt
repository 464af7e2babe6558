/*
 * Wraps a lambda that takes a composer and changed flags in AnimatedVisibility, so callers holding
 * only such a lambda can fade and expand it in and out.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import runtime.composeWith

/** [content] (a compiled composable lambda) shown while [visible] holds, with the default enter and exit animation. */
fun VisibleContent(visible: Boolean, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        // The content is called with the composer that is current inside AnimatedVisibility and 0
        // as its changed flags.
        AnimatedVisibility(visible) { content(currentComposer, 0) }
    }
