/*
 * Shows the storage permission dialog: a full-width Compose Dialog whose body is
 * PermissionDialogContent, with both a tap outside and the content's buttons reporting through
 * setShowDialog. The second overload runs the first under an explicitly passed composer.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.screens.PermissionDialogContent
import app.theme.AppTheme
import runtime.composeWith

/**
 * The "permission required" dialog (app.screens.PermissionDialogContent in its themed card): the
 * app needs storage access; its OK closes it with true (the caller then asks, or opens the
 * settings when [isRedirectSetting]), a tap outside with false ([setShowDialog]). With
 * [shouldShowRationale] a native ad sits between the text and the buttons.
 */
@Composable
fun showAdDialogContent(
    setShowDialog: (Boolean) -> Unit,
    isStorageGranted: Boolean,
    shouldShowRationale: Boolean,
    localTheme: AppTheme,
    context: Context,
    activity: Activity,
    isRedirectSetting: Boolean,
) {
    // usePlatformDefaultWidth = false lets the card size itself instead of taking the platform's
    // fixed dialog width; an outside tap or back press reports false.
    Dialog(onDismissRequest = { setShowDialog(false) }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // setShowDialog is handed on, so the content's buttons close the same dialog they sit in.
        PermissionDialogContent(
            isStorageGranted, shouldShowRationale, localTheme, context, activity, isRedirectSetting, setShowDialog, 1,
        ).invoke(currentComposer, 0)
    }
}

/** [showAdDialogContent] with the compiled tail (two changed words). */
@JvmName("showAdDialogContent\$c")
fun showAdDialogContent(
    setShowDialog: (Boolean) -> Unit, isStorageGranted: Boolean, shouldShowRationale: Boolean, localTheme: AppTheme,
    context: Context, activity: Activity, isRedirectSetting: Boolean, composer: Composer?, changed: Int, changed1: Int,
) = composeWith(composer!!, changed) {
    // composeWith runs this call inside the given composer with the given changed bits.
    showAdDialogContent(setShowDialog, isStorageGranted, shouldShowRationale, localTheme, context, activity, isRedirectSetting)
}
