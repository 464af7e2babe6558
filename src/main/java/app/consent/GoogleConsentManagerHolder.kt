/*
 * Wraps Google's User Messaging Platform consent flow in one holder per process. get creates the
 * holder under a lock on first use. gatherConsent requests a consent info update and then loads
 * and shows the form if one is required, and show adds a main-thread timeout on top of that. Every
 * caller shares the holder's ConsentInformation and formLoaded flag, so canRequestAds reads
 * whatever the latest update or form left behind.
 */
package app.consent

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's UMP consent manager (one per process): updates the consent information, shows the
 * consent form when one is required, and tells the caller when ads may be requested.
 */
class GoogleConsentManagerHolder(context: Context) {
    /** The UMP consent status of this device. */
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context.applicationContext ?: context)

    /** The same consent information, under the name the ad loaders read it by. */
    val consentManager: ConsentInformation get() = consentInformation

    /** True once a consent update finished and the form step (if any) has run. */
    @Volatile
    var formLoaded: Boolean = false

    /**
     * Updates the consent information for [activity] and, when a form is required, shows it;
     * [onConsentGathered] then runs on the main thread with the error of the update or the form,
     * or null when consent was gathered.
     */
    fun gatherConsent(activity: Activity, onConsentGathered: (FormError?) -> Any?) {
        // The request is never tagged as under the age of consent, and this is the only flag set
        // on the parameters.
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // There are two outcomes. The success listener continues to the form step, while the
        // failure listener reports the update error, skips the form and leaves formLoaded
        // unchanged.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The listener runs whether or not a form was shown, with null when no error
                // occurred.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    formLoaded = true
                    // formLoaded is set before the callback, so the callback already sees true.
                    onConsentGathered(formError)
                }
            },
            { requestError -> onConsentGathered(requestError) },
        )
    }

    /** Starts the consent flow for [activity]; the outcome is only kept in [consentInformation]. */
    fun requestConsent(activity: Activity) {
        // The callback discards the error and only reads formLoaded, so callers learn the outcome
        // through consentInformation or formLoaded.
        gatherConsent(activity) { formLoaded }
    }

    /** Starts the consent flow for [activity] and reports its outcome to [listener]. */
    fun requestConsent(activity: Activity, listener: (FormError?) -> Any?) {
        gatherConsent(activity, listener)
    }

    /** Whether ads may be requested under the current consent. */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    companion object {
        // @Volatile makes the instance written inside synchronized visible to threads that read it
        // on the unlocked fast path of get.
        @Volatile
        @JvmStatic
        var instance: GoogleConsentManagerHolder? = null

        /** The process-wide holder, created on first use. */
        @JvmStatic
        fun get(context: Context): GoogleConsentManagerHolder =
            instance ?: synchronized(this) {
                // This second check under the lock means two threads that both saw null still
                // create only one holder. The context from that first call is the one whose
                // application context is kept.
                instance ?: GoogleConsentManagerHolder(context).also { instance = it }
            }

        // Returns the same holder as get; the context is used only if no holder exists yet.
        @JvmStatic
        fun getInstance(context: Context): GoogleConsentManagerHolder = get(context)

        /**
         * Runs the consent flow of [holder] over [activity]: [onComplete] when it ends without an
         * error, [onError] with the error otherwise. When nothing has come back after [timeoutSec]
         * seconds, [onError] gets a TIME_OUT error and a late result is ignored.
         */
        @JvmStatic
        fun show(
            holder: GoogleConsentManagerHolder,
            activity: Activity,
            onComplete: (() -> Unit)?,
            onError: ((FormError) -> Unit)?,
            timeoutSec: Int,
        ) {
            // The timeout and the result both run on the main looper, so the unsynchronized
            // finished flag is only touched from one thread.
            val handler = Handler(Looper.getMainLooper())
            // Whichever of the timeout or the result comes first sets finished, and the other then
            // does nothing, so at most one of onComplete and onError runs.
            var finished = false
            val timeout = Runnable {
                if (!finished) {
                    finished = true
                    onError?.invoke(FormError(FormError.ErrorCode.TIME_OUT, "Consent flow timed out."))
                }
            }
            // Example: timeoutSec 10 posts the timeout 10,000 ms later.
            handler.postDelayed(timeout, timeoutSec * 1000L)
            holder.gatherConsent(activity) { error ->
                if (!finished) {
                    finished = true
                    // Removing the pending timeout keeps it off the queue; finished alone would
                    // already stop it from acting.
                    handler.removeCallbacks(timeout)
                    // A null error means consent was gathered.
                    if (error == null) onComplete?.invoke() else onError?.invoke(error)
                }
            }
        }
    }
}
