/*
 * Adapts three composable screens to a Function2<Composer, Int, Unit>, chosen by type: 0 shows
 * UiHelpers.ShowMainScreenContent, 1 shows ComposeViewHelpers.showFilterChips, and any other value
 * a third function. Each screen gets the preferences, context, coroutine scope, view model and
 * dismiss callback captured at construction. The composer is supplied at call time.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.media2.MainViewModel
import app.ui.UiHelpers
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers
import kotlinx.coroutines.CoroutineScope

class SheetOpenAction(
    private val context: AppPreferences,
    private val currentContext: Context,
    private val coroutineScope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val type: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The stored changed value is used instead of p2. It is ORed with 0x1 before
        // updateChangedFlags, so bit 0 is always set; for example, changed 6 becomes 7.
        when (type) {
            0 -> UiHelpers.ShowMainScreenContent(context,
                currentContext,
                coroutineScope,
                viewModel,
                onDismiss,
                p1,
                updateChangedFlags(changed or 0x1)
            )

            1 -> ComposeViewHelpers.showFilterChips(
                context,
                currentContext,
                coroutineScope,
                viewModel,
                onDismiss,
                p1,
                updateChangedFlags(changed or 0x1)
            )

            else -> com.bumptech.glide.d_2.p(
                context,
                currentContext,
                coroutineScope,
                viewModel,
                onDismiss,
                p1,
                updateChangedFlags(changed or 0x1)
            )
        }
    }
}
