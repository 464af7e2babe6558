/*
 * Holds status-row composables that take an explicit composer and change mask.
 */
package app.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import runtime.composeWith

/** Small status views of a running task's row (app.settings.ui.ComposeContentLambda variant 1). */
object StatusViews {
    /** The spinning indicator in front of a running task's texts, in the theme's accent colour. */
    @JvmStatic
    fun RunningIndicator(changed: Int, composer: Composer) = composeWith(composer, changed) {
        // The indicator has a fixed 24 dp size and a 3 dp stroke, and its colour follows
        // LocalAppTheme.current, so it changes with whatever theme is provided above it.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = LocalAppTheme.current.accentColor, strokeWidth = 3.dp)
    }
}
