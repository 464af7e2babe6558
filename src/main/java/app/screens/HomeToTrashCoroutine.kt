/*
 * A suspend lambda for leaving this screen. After one frame it hides the progress flag, cancels
 * the recycle bin job, and then either calls c_2.Z with "HomeScreen", "TrashScreen" and true, or
 * pops the back stack. Which of the two it does depends on the shared flags in MainViewModel.
 * Every path then asks for a refresh, reports false to onResult and closes the dialog.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.settings.ui.AppRouteLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

class HomeToTrashCoroutine(
    val onResult: AppRouteLambda,
    val dialogState: MutableState<Boolean>,
    val progressState: MutableState<Boolean>,
    val recycleBinViewModel: RecycleBinViewModel,
    val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the next frame before leaving the screen
        awaitFrame()

        // Cleared before cancelling and navigating, so progressState is false on every path.
        progressState.value = false

        recycleBinViewModel.cancelJob()

        // With no previous entry there is nothing to pop, so c_2.Z is called. The same call is
        // made during the first launch, even when a previous entry exists.
        if ((navController.previousBackStackEntry == null || MainViewModel.isAppFirstLaunch.value)) {
            com.bumptech.glide.c_2.Z(
                navController,
                "HomeScreen",
                "TrashScreen",
                true
            )
        } else {

            if (MainViewModel.isDeleteDialogShown.value) {
                com.bumptech.glide.c_2.Z(
                    navController,
                    "HomeScreen",
                    "TrashScreen",
                    true
                )
                // Both flags are reset only after c_2.Z here; the popBackStack path leaves them
                // set.
                MainViewModel.isDeleteDialogShown.value = false

                // Close selection mode
                MainViewModel.isSelectionMode.value = false

            } else {
                // Return to the previous screen
                navController.popBackStack()
            }
        }

        // These three steps follow both navigation paths, in this order.
        MainViewModel.needsRefresh.value = true
        onResult.invoke(false as Any)
        dialogState.value = false
    }
}
