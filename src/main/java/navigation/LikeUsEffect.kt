/*
 * Runs the like-us check as a suspending effect body, using the view model and activity captured
 * at construction.
 */
package navigation

import android.app.Activity
import app.media2.LikeUsDialogCheck
import app.media2.UpdateViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The navigation host's first-composition effect: decides whether the like-us dialog (or Play's
 * in-app review) is due (LikeUsDialogCheck). Without an activity there is nothing to show.
 * [completion] is the compiled frame's parent continuation; LaunchedEffect passes none.
 */
class LikeUsEffect(
    private val viewModel: UpdateViewModel,
    private val activity: Activity?,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null activity returns at once, so the check never runs and no dialog state changes.
        val activity = activity ?: return
        LikeUsDialogCheck(viewModel, activity).run()
    }
}
