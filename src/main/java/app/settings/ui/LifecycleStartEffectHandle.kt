/*
 * Raises the shared refresh flag whenever the main screen stops or its effect is disposed, so the
 * following start reloads; scope and view model are unused.
 */
package app.settings.ui

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import app.media2.MainViewModel

/**
 * The stop step of the main screen's start effect (MainViewModelEffectLambda variant 0): once the
 * screen stops, the next start refreshes its data (MainViewModel.refreshOnStart, which the start
 * step clears after launching the refresh).
 */
class LifecycleStartEffectHandle(
    @Suppress("UNUSED_PARAMETER") scope: LifecycleStartStopEffectScope,
    @Suppress("UNUSED_PARAMETER") viewModel: MainViewModel,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        // Set on the class, not on the given view model.
        MainViewModel.refreshOnStart.value = true
    }
}
