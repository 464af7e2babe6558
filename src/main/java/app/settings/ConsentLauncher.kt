package app.settings

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.compose.runtime.MutableState
import app.consent.GoogleConsentManagerHolder
import app.ui3.DetailsComposables
import com.bumptech.glide.c_2
import kotlin.jvm.internal.Ref

/**
 * Button action that starts the UMP consent flow.
 * Debounces clicks, checks the context and the activity, then shows either the
 * consent form or the privacy options; when the checks fail it sets [skipState].
 */
class ConsentLauncher(private val context: Context,
                      private val activity: Activity?,
                      private val formRef: Ref.ObjectRef<GoogleConsentManagerHolder?>,
                      private val shownState: MutableState<Boolean>,
                      private val waitCount: Ref.IntRef,
                      private val maxWaitCount: Ref.IntRef,
                      private val handler: Handler,
                      private val timeoutTask: Ref.ObjectRef<Runnable?>,
                      private val skipState: MutableState<Boolean>,
                      private val finishedState: MutableState<Boolean>
) : () -> Unit {

  /**
   * Executes when button clicked. Checks debounce and context, then starts the consent flow.
   * If the context check fails or there is no activity, sets [skipState].
   */
  override fun invoke() {
    // Returns early when the debounce check with 500L rejects the click, so repeated taps cannot
    // start a second consent flow.
    if (!DetailsComposables.tryAcquireDebounce(500L)) return
    // Without a usable context or an activity no form can be shown, so skipState is set instead
    // and nothing else runs.
    if (!c_2.I(context) || activity == null) {
      skipState.value = true
      return
    }

    // Obtains the consent holder for this context and keeps it in formRef
    val consentHolder = GoogleConsentManagerHolder.get(context)
    // Stored before any branch, so show reads it back through formRef and showPrivacyOptions
    // receives the same holder.
    formRef.element = consentHolder
    val info = consentHolder.consentInformation

    // If consent status is still unknown (0), show the form and schedule the timeout task
    // Otherwise, perform privacy options flow
    if (info.consentStatus == 0) {
      // formRef.element was assigned just above, so the non-null assertion here cannot fail.
      GoogleConsentManagerHolder.show(
          holder = formRef.element!!,
          activity = activity,
          onComplete = null,
          onError = null,
          timeoutSec = 30
      )
      shownState.value = true
      // Both counters are reset to fixed values on every show, so a new flow never starts with
      // counts left from an earlier one.
      waitCount.element = 5
      maxWaitCount.element = 20
      // The first run of timeoutTask comes 2000 ms after the form is requested.
      timeoutTask.element?.let { handler.postDelayed(it, 2000L) }
    } else {
      AppScreens.showPrivacyOptions(
          formRef = formRef,
          activity = activity,
          shownState = shownState,
          finishedState = finishedState,
          waitCount = waitCount,
          handler = handler,
          timeoutTask = timeoutTask
      )
    }
  }
}
