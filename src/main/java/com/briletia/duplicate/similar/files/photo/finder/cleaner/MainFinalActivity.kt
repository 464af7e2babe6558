/*
 * Hosts the app's main Compose content (FinalContent) and runs app-wide side work around it.
 * onCreate turns the "screenID" extra into a start route, logs notification-click events, installs
 * a crash handler and records the session on an IO coroutine. The first onStart and onResume after
 * each onCreate, gated by needReInitAd, attach ConsentHelper and then either enable analytics or
 * ask for consent. When the activity finishes, notification work is scheduled in onStop and again
 * in onDestroy. onDestroy also resets the ad singletons (banner holder, AdManager and both native
 * loaders) so the next creation loads afresh.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner

import admanager.AdManager
import ads.AdCallbacks
import app.ads.BannerAdHolder
import app.ads.NativeAdLoader
import app.ads.NativeAdLoader2
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import callbacks.ConsentLambda
import com.google.android.ump.ConsentInformation
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import helpers.ConsentHelper
import helpers.CrashHandler
import helpers.GoogleConsentManagerHolder
import q0.l
import q0.p_2
import ui.FinalContent
import app.ui3.AppPreferences
import app.ui3.AppUtils
import app.utils.AppComposeUtils.Companion.scheduleNotificationWorker
import java.util.Locale
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFinalActivity : AppCompatActivity() {
    /**
     * Set in onCreate, read by onStart and onResume, and cleared at the end of onResume. As a
     * result, consent work runs once per creation, not on every return to the screen.
     */
    var needReInitAd = false
    override fun attachBaseContext(newBaseContext: Context) {
        try {
            val configuration: Configuration = newBaseContext.getResources().getConfiguration()
            // Skipped entirely on Android 12 (API 31). On other versions only a scale above 1.0 is
            // overridden, and the saved language locale goes into the same override. For example,
            // 1.3 becomes 1.0 plus that locale, while 0.85 is left alone and no locale is set
            // here.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.S) {
                if (configuration.fontScale > 1.0f) {
                    configuration.fontScale = 1.0f
                    val languageCode: String = AppPreferences.Companion.get().getSelectLanguage(newBaseContext)
                    val locale: Locale = Locale(languageCode)
                    configuration.setLocale(locale)
                    applyOverrideConfiguration(configuration)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        super.attachBaseContext(newBaseContext)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bg = l.x(p_2.j)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(bg))

        // Set back to true in onDestroy, and in onStop when finishing.
        inForeground = false
        var screenID = "HomeScreen"
        needReInitAd = true
        // The route comes from the extra. No extra, or "HomeScreen", keeps "HomeScreen";
        // "FolderSelectScreen" is used as is; any other value v becomes "AllDataScanScreen/" + v,
        // so "Videos" gives "AllDataScanScreen/Videos".
        intent?.let {
            if (it.getStringExtra("screenID") != null) {
                AppPreferences.get().initPreferences(this)
                // A true Day1NotiClick is logged once and set back to false, so a later open with
                // a screenID extra does not log it again.
                if (AppPreferences.get().prefs!!.contains("Day1NotiClick")) {
                    if (AppPreferences.get().prefs!!.getBoolean("Day1NotiClick", false)) {
                        AppUtils.logAnalyticsEvent(
                            this,
                            "day1_notification_clk",
                            null
                        )
                        AppPreferences.get().initPreferences(this)
                        val prefEditor: SharedPreferences.Editor = AppPreferences.get().prefs!!.edit()

                        prefEditor.putBoolean("Day1NotiClick", false)
                        prefEditor.apply()
                    }
                }
                if (!it.getStringExtra("screenID").equals("HomeScreen")) {
                    if (it.getStringExtra("screenID").equals("FolderSelectScreen")) {
                        screenID = "FolderSelectScreen"
                        // Both branches treat the day-10 flag the same way. The first click after
                        // the notification fires logs the remind event and resets the flag; later
                        // clicks log the repeat event.
                        if (AppPreferences.get().isFirstTimeDay10Fired(this)) {
                            AppPreferences.get().resetIsFirstTimeDay10Fired(this)
                            AppUtils.logAnalyticsEvent(
                                this,
                                "day10_notification_remind_clk",
                                null
                            )
                        } else {
                            AppUtils.logAnalyticsEvent(
                                this,
                                "day10_repeat_remind_clk",
                                null
                            )
                        }
                    } else {
                        if (AppPreferences.get().isFirstTimeDay10Fired(this)) {
                            AppPreferences.get().resetIsFirstTimeDay10Fired(this)
                            AppUtils.logAnalyticsEvent(
                                this,
                                "day10_notification_remind_clk",
                                null
                            )
                        } else {
                            AppUtils.logAnalyticsEvent(
                                this,
                                "day10_repeat_remind_clk",
                                null
                            )
                        }
                        screenID = "AllDataScanScreen/" + it.getStringExtra("screenID")
                    }
                }
            }
        }
        setContent {
            FinalContent(screenID)
        }
        // Replaces the process-wide default handler for uncaught exceptions on every thread.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        // Records this app open in the session row of app_sessions (inserted on the first open).
        lifecycleScope.launch(Dispatchers.IO) { (application as App).graph.notificationRepository.get().refreshExpiry() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only stores the new intent. onCreate does not run again, so the route already passed to
        // FinalContent is not recomputed.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (needReInitAd) {
            val consentManager = GoogleConsentManagerHolder.get(this)
            val consentInformation = consentManager.consentInformation

            // Ads and analytics are allowed only when consent is NOT_REQUIRED or OBTAINED.
            // REQUIRED or UNKNOWN leads to a consent request whose result goes to ConsentLambda.
            val canRequestAdsIfNeeded: Boolean =
                consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                        consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED

            if (canRequestAdsIfNeeded) {
                FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
            } else {

                consentManager.requestConsent(
                    this,
                    ConsentLambda(this@MainFinalActivity)
                )
            }
        }
        // Cleared whether or not the check ran, so later resumes skip it.
        needReInitAd = false
    }

    override fun onDestroy() {
        super.onDestroy()
        inForeground = true

        try {
            // A failure in either scheduling call is only printed, so the ad cleanup below still
            // runs.
            scheduleNotificationWorker(applicationContext)
            // The daily trash check (reminder and removal of expired bin files) is scheduled with it.
            com.bumptech.glide.d_2.O(applicationContext)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Stamps the session's close time; this activity's own scope is already cancelled here.
        CoroutineScope(Dispatchers.IO).launch { (application as App).graph.notificationRepository.get().cleanupExpired() }
        // The teardown is skipped while AdManager.isReleased is true; when it runs, it leaves the
        // flag false.
        if (!AdManager.Companion.isReleased) {
            val bannerAdHolder = BannerAdHolder.instance
            if (bannerAdHolder != null) {
                // Each holder goes back to not loaded and not loading. Its view is destroyed and
                // dropped, its callback cleared and its singleton set to null, so the next
                // creation starts a fresh load.
                bannerAdHolder.isLoaded.value = false
                bannerAdHolder.isLoading = false
                bannerAdHolder.screenWidthDp = 0
                val adView = bannerAdHolder.adView
                adView.value?.destroy()
                adView.value = null
                AdCallbacks.bannerCallback = null
                BannerAdHolder.instance = null
            }

            val adManager = AdManager.instance
            if (adManager != null) {
                // The static ad flags return to their first-launch values and any loaded ad is
                // dropped.
                AdManager.canLoadAd = true
                AdManager.canShowAd = true
                AdManager.isFirstLaunch = true
                adManager.isLoadingAd = false
                AdManager.isAdShowing = false
                adManager.loadedAd = null
                AdManager.instance = null
            }

            val nativeAdLoader = NativeAdLoader.instance
            if (nativeAdLoader != null) {
                nativeAdLoader.isLoaded.value = false
                nativeAdLoader.isLoading = false
                val nativeAd = nativeAdLoader.nativeAd
                nativeAd.value?.destroy()
                nativeAd.value = null
                // Both native loaders share AdCallbacks.nativeCallback, so either one clears it.
                AdCallbacks.nativeCallback = null
                NativeAdLoader.instance = null
            }

            val nativeAdLoader2 = NativeAdLoader2.instance
            if (nativeAdLoader2 != null) {
                nativeAdLoader2.isLoaded.value = false
                nativeAdLoader2.isLoading = false
                val nativeAd = nativeAdLoader2.nativeAd
                nativeAd.value?.destroy()
                nativeAd.value = null
                AdCallbacks.nativeCallback = null
                NativeAdLoader2.instance = null
            }
            AdManager.Companion.isReleased = false
        }
    }

    override fun onStart() {
        super.onStart()
        if (needReInitAd) {
            ConsentHelper.Companion.get().attach(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // When finishing, the same scheduling runs here, before onDestroy. If the process dies
        // first, onDestroy may never run.
        if (isFinishing()) {
            inForeground = true
            try {
                scheduleNotificationWorker(applicationContext)
                com.bumptech.glide.d_2.O(applicationContext)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Starts true. It is false from onCreate until this activity finishes.
         */
        var inForeground: Boolean = true
        var adsEnabled: Boolean = true
    }
}
