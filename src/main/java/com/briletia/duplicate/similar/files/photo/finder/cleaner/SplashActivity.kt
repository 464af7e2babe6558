/*
 * Entry screen that shows SplashContent and then hands the user on to the next activity. On
 * Android 12 and later the system splash stays up until MainViewModel.isLoadingList turns true,
 * and onStart does not navigate. On older versions onStart calls openNextScreen at once. The
 * deep-link path segment becomes the screenID passed to SplashContent and, when onboarding was
 * accepted, to MainFinalActivity; otherwise GDPRActivity opens. Launch counting and ad-session
 * work run only on a fresh start, and after an update the language choice is resolved on an IO
 * coroutine.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q0.l
import q0.p_2
import ui.SplashContent
import app.ui3.AppPreferences
import app.media2.MainViewModel
import app.settings.ui.SplashAdsCoroutine
import java.util.Locale

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : ComponentActivity() {
    /**
     * Read once, when the activity object is built.
     */
    val preferences: AppPreferences = AppPreferences.get()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splash = installSplashScreen()
            // The condition is checked repeatedly. openNextScreen sets the flag true, which lets
            // the splash go.
            splash.setKeepOnScreenCondition { !MainViewModel.isLoadingList.value }
        }
        val bgArgb = l.x(p_2.j)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(bgArgb)
        )
        // A link ending in /FolderSelectScreen gives "FolderSelectScreen"; no link or no path
        // segment gives "HomeScreen".
        val screenID = intent?.data?.lastPathSegment ?: "HomeScreen"
        setContent {
            SplashContent(screenID)
        }
        // Each start of the app counts (the like-us dialog waits for the second).
        if (savedInstanceState == null) AppPreferences.increaseLaunchCount(this)
        // The ad session counters advance once per start too.
        if (savedInstanceState == null) lifecycleScope.launch(block = SplashAdsCoroutine(this))

        // applyLanguageSetting reads resources and writes preferences, so it runs off the main
        // thread, and only when isNewVersion is true.
        lifecycleScope.launch(Dispatchers.IO) {
            if (AppPreferences.get().isNewVersion) {
                applyLanguageSetting(this@SplashActivity, AppPreferences.get())
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return
        }
        openNextScreen(intent?.data?.lastPathSegment ?: "HomeScreen")
    }

    fun openNextScreen(input: String) {
        MainViewModel.Companion.isLoadingList.value = true
        if (preferences.isOnBoardingAccepted(this)) {
            // MainFinalActivity maps this extra to its start route. The GDPR path below drops it.
            val intent = android.content.Intent(this, MainFinalActivity::class.java).apply {
                putExtra("screenID", input)
            }
            startActivity(intent)
        } else {
            val intent = android.content.Intent(this, GDPRActivity::class.java).apply {}
            startActivity(intent)
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    companion object {
        @JvmStatic
        fun applyLanguageSetting(activity: SplashActivity, appPrefs: AppPreferences) {
            appPrefs.initPreferences(activity)
            val prefEditor = appPrefs.prefs!!.edit()

            // Written before the lookup, so it is saved even if the lookup below throws.
            prefEditor.putBoolean("LANGUPDATE", true)
            prefEditor.apply()
            try {
                val languageNames: Array<String> =
                    activity.getResources().getStringArray(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.array.languages)
                val languageCodes: Array<String> =
                    activity.getResources().getStringArray(R.array.language_code)
                val defaultLocale: Locale =
                    activity.getResources().getConfiguration().getLocales().get(0)

                // Empty when the app has set no locale of its own.
                val appLocales = AppCompatDelegate.getApplicationLocales()

                val currentLanguage = if (!appLocales.isEmpty) {
                    @Suppress("RestrictedApi")
                    appLocales.get(0)?.language.orEmpty()
                } else ""

                // No app locale (empty, blank or the text "null") picks the device language, and
                // so does an app language that contains the device language. Otherwise the last
                // code in language_code that the app language contains wins, or "" if none does.
                // With device "en", app "fr" and codes [en, fr, de], the result is "fr".
                val targetCode: String = if (currentLanguage.isEmpty() ||
                    currentLanguage.isBlank() ||
                    currentLanguage.equals("null", ignoreCase = true)
                ) {
                    defaultLocale.language
                } else {
                    if (currentLanguage.contains(defaultLocale.language, false)) {
                        defaultLocale.language
                    } else {
                        var match = ""
                        for (code in languageCodes) {
                            if (currentLanguage.contains(code, false)) match = code
                        }
                        match
                    }
                }

                val indexOfCurrentLang = languageCodes.indexOf(targetCode)
                // A code found in the list saves its name, code and index, while "" or an unknown
                // code falls back to entry 0. The size check also covers a names array shorter
                // than the codes array. A newline in a name becomes "-".
                if (indexOfCurrentLang != -1 && indexOfCurrentLang < languageNames.size) {
                    appPrefs.setSelectLanguage(activity, targetCode)
                    val languageName = languageNames[indexOfCurrentLang].replace(
                        "\n",
                        "-"
                    )
                    appPrefs.setSelectedLanguageName(activity, languageName)
                    appPrefs.setPreviousSelectLanguage(activity, targetCode)
                    appPrefs.setLanguagePosition(activity, indexOfCurrentLang)
                    Log.i(
                        "TagLanguage",
                        " at 297 \nlanguageName = " + languageName + " \ncode = " + targetCode + " \nindex = " + indexOfCurrentLang
                    )
                } else {
                    val languageName = languageNames[0].replace("\n", "-")
                    appPrefs.setSelectLanguage(activity, languageCodes[0])
                    appPrefs.setSelectedLanguageName(activity, languageName)
                    appPrefs.setPreviousSelectLanguage(activity, languageCodes[0])
                    appPrefs.setLanguagePosition(activity, 0)
                    Log.i(
                        "TagLanguage",
                        " at 308 else \nlanguageName = " + languageName + " \ncode = " + languageCodes[0] + " \nindex = " + 0
                    )
                }
                // Reached only when the selection above did not throw.
                appPrefs.setOnceUpdateSelectLangName(activity)
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
