package app.screens

import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.settings.ui.AppRouteLambda

class ResetTrashStateCoroutine(
    private val onDone: AppRouteLambda,
    private val selectionState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val scanner: RecycleBinViewModel,
    private val navigator: d2.z_2,
) {
    /**
     * Cancels the job first, then resets the flags and both states before navigating.
     */
    suspend fun run() {
        H4.f_2.c()
        scanner.cancelJob()

        MainViewModel.isExcludeTypesIconShown.value = false
        MainViewModel.isScanStartedState.value = false
        MainViewModel.isAppFirstLaunch.value = true
        onDone.invoke(false)
        selectionState.value = false

        RecycleBinViewModel.progressFlow.value = false
        loadingState.value = false

        // Navigating from TrashScreen to itself comes last, after every flag and state above is
        // reset.
        com.bumptech.glide.c_2.Z(navigator, "TrashScreen", "TrashScreen", true)
    }
}
