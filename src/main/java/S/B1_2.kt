/*
 * Forwards a Scaffold call to material3 through Mangled by class and function name, passing every
 * argument through unchanged. The slots arrive untyped and the colors as packed Long values.
 * changed and defaults are Compose's change and default masks, which the caller must build against
 * Scaffold's own parameter order.
 */
package S

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.Mangled

/** material3 Scaffold, called from compiled code with its masks. */
object B1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        Mangled.call(
            "androidx.compose.material3.ScaffoldKt", "Scaffold-TvnljyQ", modifier, topBar, bottomBar, snackbarHost,
            floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets,
            content, composer, changed, defaults,
        )
    }
}
