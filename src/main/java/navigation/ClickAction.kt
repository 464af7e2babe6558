/*
 * One callable plays two roles, chosen by kind. As a lifecycle resume effect it reruns the like-us
 * check on a coroutine and closes the exit dialog if the like-us dialog is due. As a click handler
 * it withdraws terms consent and moves the selection. Each secondary constructor fills only the
 * fields its role reads and leaves the rest null, and each invoke checks kind before reading them.
 */
package navigation

import W.W_2
import android.app.Activity
import android.content.Context
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.media2.LikeUsDialogCheck
import app.media2.UpdateViewModel
import app.ui3.AppPreferences
import app.ui3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Two actions of the app's root composables, told apart by [kind]:
 * - 0, the navigation host's resume effect (LifecycleResumeEffect's effects): when the app comes
 *   back to the foreground the like-us check runs again (LikeUsDialogCheck), and an exit dialog
 *   still open is closed when the like-us dialog takes its place; there is nothing to undo on pause;
 * - 3, the confirmation of "I Disagree" in the terms dialog's consent options: the consent is
 *   withdrawn (TermsAndPrivacy false) and the second option becomes the selected one.
 */
class ClickAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope?,
    private val activity: Activity?,
    private val likeUsViewModel: UpdateViewModel?,
    private val showExitDialog: W_2?,
    private val setSelected: ((Any?) -> Unit)?,
    private val options: List<String>?,
    private val preferences: AppPreferences?,
    private val context: Context?,
) : () -> Any, (LifecycleResumePauseEffectScope) -> Any {

    /**
     * Builds the kind-0 resume effect, so every field the no-argument invoke reads stays null.
     */
    constructor(scope: CoroutineScope, activity: Activity?, likeUsViewModel: UpdateViewModel, showExitDialog: W_2) :
        this(0, scope, activity, likeUsViewModel, showExitDialog, null, null, null, null)

    /**
     * Builds the click role, with kind taken from the caller; invoke() handles only 3.
     */
    constructor(setSelected: (Any?) -> Unit, options: List<String>, preferences: AppPreferences, context: Context, kind: Int) :
        this(kind, null, null, null, null, setSelected, options, preferences, context)

    override fun invoke(resumeScope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        check(kind == 0) { "not a resume effect: $kind" }
        val activity = activity
        // The kind-0 constructor always supplies a view model, so this assertion holds for the
        // instances it builds.
        val viewModel = likeUsViewModel!!
        // Without an activity nothing is launched, but the empty pause callback is still returned.
        if (activity != null) {
            scope!!.launch {
                LikeUsDialogCheck(viewModel, activity).run()
                // Read only after run() has returned within the same coroutine.
                if (viewModel.showDialogFlow.value) {
                    showExitDialog!!.value = false
                }
            }
        }
        return resumeScope.onPauseOrDispose { }
    }

    override fun invoke(): Any {
        when (kind) {
            3 -> {
                val context = context!!
                AppUtils.logAnalyticsEvent(context, "ReqDataDeleteDialog_OK_Btn_Clk", null)
                preferences!!.setTermsAndPrivacy(context, false)
                // options must hold at least two entries, or the index throws; the preference is
                // written before the selection changes.
                setSelected!!.invoke(options!![1])
            }
            else -> throw IllegalStateException("unknown click action $kind")
        }
        // Unit satisfies the () -> Any return type.
        return Unit
    }
}
