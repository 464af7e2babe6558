/*
 * Reacts to the consent form closing. On error code 3 while retries remain, it shows the progress
 * dialog, uses up one retry and reposts consentProgressRunnable after 3000 ms. In every other
 * case, including no error and a caught exception, it hides the dialog.
 */
package app.settings

import W.MutableState
import android.os.Handler
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlin.jvm.internal.Ref

class ConsentDismissListener(
    private val reloadCountOnError: Ref.IntRef,
    private val circularProgressDialog: MutableState<Boolean>,
    private val consentProgressHandler: Handler,
    private val consentProgressRunnable: Ref.ObjectRef<Runnable?>
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        try {
            formError?.let {
                // With reloadCountOnError at 2, two code-3 dismissals each schedule a retry and a
                // third hides the dialog.
                if (it.errorCode == 3 && reloadCountOnError.element > 0) {
                    circularProgressDialog.value = true
                    reloadCountOnError.element--
                    consentProgressHandler.postDelayed(consentProgressRunnable.element!!, 3000)
                    return
                } else {
                    circularProgressDialog.value = false
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            circularProgressDialog.value = false
            return
        }
        circularProgressDialog.value = false
    }
}
