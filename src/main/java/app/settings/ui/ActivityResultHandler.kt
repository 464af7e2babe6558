/*
 * Handles two settings callbacks, picked by constructor: a resume effect that completes onboarding
 * once accepted, and a language-screen result that, on code 10, finishes the activity and restarts
 * at the main screen or the splash screen.
 */
package app.settings.ui

import app.ui.UiHelpers
import app.ui3.AppPreferences
import app.media2.MainViewModel

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.SplashActivity

/**
 * The two public constructors take the same types in a different order, and that order sets kind
 * to 0 or 1.
 */
class ActivityResultHandler private constructor(
    private val kind: Int,
    private val preferences: AppPreferences,
    private val context: Context,
    private val activity: Activity?
) : (Any?) -> Any? {

    /** Resume-effect handler. */
    constructor(preferences: AppPreferences, context: Context, activity: Activity?) :
        this(0, preferences, context, activity)

    /** Language screen result handler. */
    constructor(activity: Activity?, preferences: AppPreferences, context: Context) :
        this(1, preferences, context, activity)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                if (preferences.isOnBoardingAccepted(context)) {
                    UiHelpers.completeOnboardingAndLaunch(preferences, context, activity)
                }
                // The resume effect's block must end with onPauseOrDispose; the cleanup is empty,
                // so pausing does nothing.
                return (value as LifecycleResumePauseEffectScope).onPauseOrDispose { }
            }
            else -> {
            FirebaseCrashlytics.getInstance().log("LanguageActivity")
            // Set on every language result, before the result code is checked.
            MainViewModel.isAppFirstLaunch.value = true
            if ((value as ActivityResult).resultCode == 10) {
                // If either the current or the previous selected language is "ar", the app
                // restarts through SplashActivity instead of MainFinalActivity.
                if (preferences.getSelectLanguage(context) != "ar" && preferences.getPreviousSelectLanguage(context) != "ar") {
                    activity?.finish()
                    val intent = Intent(activity, MainFinalActivity::class.java)
                    intent.action = "ACTION_OPEN_SETTINGS"
                    // CLEAR_TOP drops any activities above an existing MainFinalActivity in its
                    // task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity?.startActivity(intent)
                } else {
                    activity?.finish()
                    activity?.startActivity(
                        Intent(
                            activity,
                            SplashActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
            }
            }
        }
        return Unit
    }
}
