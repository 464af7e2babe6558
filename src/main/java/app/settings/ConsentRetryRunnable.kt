/*
 * Polls consent readiness. While the holder reports UNKNOWN status and no loaded form, it reposts
 * consentProgressRunnable every 1000 ms and spends one of retryCountRef's retries each time. When
 * the retries run out, it resets the count to 20 and hides the progress dialog. As soon as either
 * condition fails, it hands all its state to AppScreens.showPrivacyOptions.
 */
package app.settings

import W.MutableState
import android.app.Activity
import android.os.Handler
import com.google.android.ump.ConsentInformation
import consent.GoogleConsentManagerHolder
import kotlin.jvm.internal.Ref

class ConsentRetryRunnable(
    private val consentStatusRef: Ref.ObjectRef<GoogleConsentManagerHolder?>,
    private val retryCountRef: Ref.IntRef,
    private val consentProgressHandler: Handler,
    private val consentProgressRunnable: Ref.ObjectRef<Runnable?>,
    private val circularProgressDialog: MutableState<Boolean>,
    private val activity: Activity?,
    private val termsAndPrivacy: MutableState<Boolean>,
    private val reloadCountOnError: Ref.IntRef
) : Runnable {

    override fun run() {
        // Requires consentStatusRef to hold a holder; the !! throws otherwise.
        if (consentStatusRef.element!!.consentInformation
                .consentStatus == ConsentInformation.ConsentStatus.UNKNOWN &&
            !consentStatusRef.element!!.formLoaded
        ) {

            if (retryCountRef.element > 0) {
                retryCountRef.element--
                consentProgressHandler.postDelayed(consentProgressRunnable.element!!, 1000)
            } else {
                // Resetting to 20 lets a later run start a fresh set of retries.
                retryCountRef.element = 20
                circularProgressDialog.value = false
            }
        } else {
            AppScreens.showPrivacyOptions(
                consentStatusRef,
                activity,
                circularProgressDialog,
                termsAndPrivacy,
                reloadCountOnError,
                consentProgressHandler,
                consentProgressRunnable
            )
        }
    }
}
