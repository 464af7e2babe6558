/*
 * Coroutine body that first calls H4.f_2.c and cancels the scanner's job. It then resets the
 * shared MainViewModel flags, reports false to onDone, and clears the selection, progress and
 * loading states. Last, it calls c_2.Z with the navigator and the TrashScreen route.
 */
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
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the compiled coroutine builds it in, with its continuation (null: none). */
    constructor(
        onDone: AppRouteLambda,
        selectionState: MutableState<Boolean>,
        loadingState: MutableState<Boolean>,
        scanner: RecycleBinViewModel,
        navigator: d2.z_2,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(onDone, selectionState, loadingState, scanner, navigator)

    /** Runs [run] as the launched coroutine's body. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        H4.f_2.c()
        scanner.cancelJob()

        MainViewModel.isExcludeTypesIconShown.value = false
        MainViewModel.isScanStartedState.value = false
        // Set to true here, the opposite of what ScanStartCoroutine writes when a load begins.
        MainViewModel.isAppFirstLaunch.value = true
        onDone.invoke(false)
        selectionState.value = false

        scanner.progressFlow.value = false
        loadingState.value = false

        com.bumptech.glide.c_2.Z(navigator, "TrashScreen", "TrashScreen", true)
    }
}
