/*
 * Hosts the full-screen dialogs and builds the main view model. DialogContent reads the activity's
 * static activeDialog on each composition and draws the matching dialog inside the app theme, dark
 * or light as the saved setting says. Every way out goes through FinishActivityLambda.
 * rememberMainViewModel supplies a factory that builds MainViewModel from the App's graph.
 */
package ui

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.media2.MainViewModel
import app.screens.AppSettings
import app.settings.ui.DialogType
import app.settings.ui.FinishActivityLambda
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.App
import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity

/**
 * The full-screen dialog FullScreenDialogsActivity shows for [FullScreenDialogsActivity.activeDialog]:
 * the publisher's other apps (MORE_APPS), the terms-and-privacy dialog (TERMS_AND_PRIVACY) or the
 * permission dialog (PERMISSION). Closing the dialog finishes the activity with result 113
 * (FinishActivityLambda), which its launcher reads; with no dialog set it finishes at once.
 */
@Composable
fun DialogContent() {
    // LocalActivity may be null. The dialog branches cast it and throw unless it is a
    // FullScreenDialogsActivity, while the null branch uses a safe call.
    val activity = LocalActivity.current
    val context = LocalContext.current
    AppThemed(AppSettings.isDarkTheme(context)) {
        when (FullScreenDialogsActivity.activeDialog) {
            // The publisher's apps, one card each, with the top bar that closes them.
            DialogType.MORE_APPS -> app.utils.AppComposeUtils.ThemePickerSheet(app.theme.AppTheme.LocalAppColors.current as app.theme.AppTheme, FinishActivityLambda(activity as FullScreenDialogsActivity, 2))
            // The terms and privacy dialog proper (UiHelpers.ShowTermsDialog, despite its name,
            // is the scan-types sheet).
            DialogType.TERMS_AND_PRIVACY -> app.settings.TermsDialog(FinishActivityLambda(activity as FullScreenDialogsActivity, 1), currentComposer, 0)
            // The permission dialog; closing it and back both hand back 113.
            DialogType.PERMISSION -> {
                val finish = FinishActivityLambda(activity as FullScreenDialogsActivity, 1)
                // Back uses case 2, while the dialog's own buttons use case 1.
                BackHandler(onBack = FinishActivityLambda(activity, 2))
                app.screens.TiramisuPermissionDialog(finish, null, null, finish)
            }
            // With no dialog to show, the activity closes without drawing anything.
            null -> activity?.finish()
        }
    }
}

/** The activity's MainViewModel, built from the app's dependency graph. */
@Composable
fun rememberMainViewModel(): MainViewModel {
    val application = LocalContext.current.applicationContext as Application
    // viewModel keeps the instance in the current ViewModelStoreOwner, so the initializer runs
    // only when that owner has none yet.
    return viewModel(
        factory = viewModelFactory {
            initializer {
                // The application must be the App class, or this cast throws.
                val graph = (application as App).graph
                MainViewModel(application, graph.recycleBin.get(), graph.notificationRepository.get())
            }
        },
    )
}
