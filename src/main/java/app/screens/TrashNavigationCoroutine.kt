/*
 * Cancels the scanner's job and picks a navigation call from shared flags. Then, whatever branch
 * ran, it sets isAppFirstLaunch to true, reports false to onDone and clears the loading state.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.settings.ui.AppRouteLambda
import d2.b
import d2.d

class TrashNavigationCoroutine(
    private val scanner: RecycleBinViewModel,
    private val navigator: d2.z_2,
    private val onDone: AppRouteLambda,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun run() {
        H4.f_2.c()
        scanner.cancelJob()

        // When navigator.b() is non-null and no delete dialog is shown, it checks the
        // exclude-types icon. If the icon is shown, it calls c_2.Z with HomeScreen and TrashScreen
        // and clears two flags; otherwise it calls navigator.d(). In all other cases it calls
        // c_2.Z directly.
        if (navigator.b() != null && !MainViewModel.isDeleteDialogShown.value) {
            if (MainViewModel.isExcludeTypesIconShown.value) {
                com.bumptech.glide.c_2.Z(navigator, "HomeScreen", "TrashScreen", true)

                MainViewModel.isExcludeTypesIconShown.value = false
                MainViewModel.isScanStartedState.value = false
            } else {
                navigator.d()
            }
        } else {
            com.bumptech.glide.c_2.Z(navigator, "HomeScreen", "TrashScreen", true)
        }

        MainViewModel.isAppFirstLaunch.value = true
        onDone.invoke(false)
        loadingState.value = false
    }
}
