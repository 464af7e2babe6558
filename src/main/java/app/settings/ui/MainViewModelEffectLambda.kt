/*
 * Variant 0 runs as a lifecycle-start effect: if the shared refreshOnStart flag is true, it
 * launches a RefreshTask in the view model scope and clears the flag, then returns a
 * LifecycleStartEffectHandle. Any other variant takes a TaskState, stores it as the scan status,
 * opens the congratulation dialog and posts J0.m_2(viewModel, 10) to the main looper.
 */
package app.settings.ui

import W.F0_2
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ui3.TaskState
import app.media2.MainViewModel
import app.main.RefreshTask
import runtime.h

class MainViewModelEffectLambda : Function1<Any?, Any> {
    val variant: Int
    val viewModel: MainViewModel

    constructor(viewModel: MainViewModel, variant: Int) {
        this.variant = variant
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?): Any {
        when (this.variant) {
            0 -> {
                val effectScope = p1 as X1.j_2
                val refreshOnStart = MainViewModel.refreshOnStart as F0_2
                if (refreshOnStart.value as Boolean) {
                    G4.D_2.x(viewModel.viewModelScope, null, 0, RefreshTask(viewModel, null), 3)
                    // Clearing the flag after launching means later invocations skip the launch
                    // while it stays false.
                    refreshOnStart.value = false
                }
                return LifecycleStartEffectHandle(effectScope, viewModel)
            }
        }
        val state = p1 as TaskState
        viewModel.scanStatus.h(null, state)
        viewModel.isCongratulationDialogOpen.h(null, true)
        // Posted to the main looper with a delay of 1000 milliseconds, after both state writes.
        Handler(Looper.getMainLooper()).postDelayed(J0.m_2(viewModel, 10), 1000L)
        return Unit
    }
}
