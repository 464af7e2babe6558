/*
 * Callback for the end of the consent request. It decides from the stored consent state rather
 * than from the error argument. Analytics collection is switched on only when that state allows
 * ads to be requested.
 */
package callbacks

import android.app.Activity
import app.consent.GoogleConsentManagerHolder
import com.google.android.ump.FormError
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Outcome of the consent request the main activity starts on resume: once consent allows ads,
 * analytics collection is turned on, as it is when consent is not required or already obtained.
 */
class ConsentLambda(private val activity: Activity) : (FormError?) -> Any? {
    override fun invoke(error: FormError?): Any? {
        if (GoogleConsentManagerHolder.get(activity).consentInformation.canRequestAds()) {
            FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true)
        }
        // Returning Unit fits the callback's Any? return type; callers get no result from it.
        return Unit
    }
}
