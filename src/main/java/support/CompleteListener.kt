/*
 * Closes the update dialog once a review task finishes, treating success and failure alike.
 */
package support

import android.app.Activity
import app.media2.UpdateViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Runs when the in-app review flow ended, whatever its outcome: the update/review dialog state of
 * [viewModel] is closed. [kind] is the compiled listener's case id.
 */
class CompleteListener(
    val kind: Int,
    private val viewModel: UpdateViewModel,
    private val activity: Activity
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // The task's result is never read, so a failed review still hides the dialog.
        viewModel.showDialogFlow.value = false
    }
}
