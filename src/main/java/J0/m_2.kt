/*
 * A main-thread task that closes the view model's congratulation dialog by setting its open flag
 * to false.
 */
package J0

import app.media2.MainViewModel

/**
 * A task posted to the main looper for the main view model (an R8-merged Runnable, by [case]);
 * case 10 (MainViewModelEffectLambda, a second after a task's result opened the congratulation
 * dialog) closes that dialog again.
 */
class m_2(private val viewModel: MainViewModel, private val case: Int) : Runnable {
    init {
        // Any case other than 10 fails at construction with IllegalArgumentException, before the
        // task can be posted.
        require(case == 10) { "no view-model task $case" }
    }

    override fun run() {
        viewModel.isCongratulationDialogOpen.value = false
    }
}
