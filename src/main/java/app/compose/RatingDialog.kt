/*
 * Shows the rate-us content in a platform dialog, after resolving the activity and view model it
 * needs.
 */
package app.compose

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.media2.UpdateViewModel
import app.screens.RateDialogContent
import app.ui3.AppPreferences
import runtime.composeWith

/**
 * The rate-us dialog (app.screens.RateDialogContent in its rounded card): how would you rate the
 * app, with the happy and unhappy answers; [onDismiss] runs when it is dismissed.
 */
@Composable
fun RatingDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // LocalActivity is tried first, then the context cast. With neither, nothing is shown and
    // onDismiss is never called.
    val activity = LocalActivity.current ?: (context as? Activity) ?: return
    // The shared instance is preferred; otherwise viewModel() returns one scoped to the nearest
    // ViewModelStoreOwner.
    val model = UpdateViewModel.instance ?: viewModel<UpdateViewModel>()
    // A back press or an outside tap calls onDismiss, but the dialog stays shown until the caller
    // stops composing it.
    Dialog(onDismissRequest = onDismiss) {
        RateDialogContent(context, AppPreferences.instance, model, activity, 1)
    }
}

/** [RatingDialog] with the compiled tail. */
@JvmName("RatingDialog\$c")
fun RatingDialog(onDismiss: () -> Unit, composer: Composer?, changed: Int) = composeWith(composer!!, changed) { RatingDialog(onDismiss) }
