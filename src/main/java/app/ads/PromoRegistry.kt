/*
 * Keeps the catalogue of promoted apps and the helpers that pick one, build the AdMob request and
 * send the user to an app or its store page. toolsByCode maps short codes to MainViewModel
 * entries; pickTool turns a preference-stored code list and counter into one entry and caches it
 * in selectedTool. openApp starts an installed app through its launch intent and otherwise hands
 * over to openStore, which tries a market link, then web links. Both take a click code where 1 and
 * 2 add Banner or Native to the referrer and any other value adds nothing.
 */
package app.ads

import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import app.ui3.AppPreference

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object PromoRegistry {
    // Promoted apps, looked up by their code
 val defaultTool=     MainViewModel(
        code = "pdf",
        title = "PDF Scanner",
        packageName = "com.example.promo.pdf.editor.scanner.maker.reader.merge.converter",
        icon = R.drawable.ic_pdf_scaneer,
        buttonText = R.string.app_name,
        adTokenText = R.string.Native_ads,
        titlePreferTitle =R.string.Native_ads_moreapps,
        ad_bg=R.drawable.bg_promo_pdf_scanner,
        appInfoIcon = R.drawable.ic_more_app_baner_icon
    )
    /**
     * One instance is registered under both "cal" and "cl", so either code yields the same entry,
     * whose own code field is "cal".
     */
    private val calculatorTool = MainViewModel(
        code = "cal",
        title = "Calculator",
        packageName = "com.example.promo.calculator.free.app",
        icon = R.drawable.ic_calculator,
        buttonText = R.string.calculator,
        adTokenText = R.string.Native_ads_calculator,
        titlePreferTitle =null,
        ad_bg=R.drawable.bg_promo_calculator,
        appInfoIcon = R.drawable.calculator_ic_baner_round
    )
    /**
     * Codes not present here fall back to defaultTool in pickTool. "psc" and "cl" are absent from
     * the default priority list, so they are chosen only through a stored list.
     */
    val toolsByCode = mapOf(
        "pdf" to defaultTool,

        "ac" to MainViewModel(
            code = "ac",
            title = "Alarm Clock",
            packageName = "com.example.promo.alarm.clock.smart.sleep.timer.music",
            icon = R.drawable.ic_alarmclock,
            buttonText = R.string.alarm_clock,
            adTokenText = R.string.Native_ads_alarm_clok,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_alarm_clock,
            appInfoIcon = R.drawable.alarm_clock_ic_baner
        ),
        "st" to MainViewModel(
            code = "st",
            title = "Sleep Timer",
            packageName = "com.example.promo.sleep.timer.off.music.relax",
            icon = R.drawable.ic_sleeptimer,
            buttonText = R.string.sleep_timer,
            adTokenText = R.string.Native_ads_sleep_timer,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_sleep_timer,
            appInfoIcon = R.drawable.sleep_timer_ic_baner_round
        ),
        "fa" to MainViewModel(
            code = "fa",
            title = "Flash Alerts",
            packageName = "com.example.promo.Flash.Alerts.LED.Call.SMS.Flashlight",
            icon = R.drawable.ic_flashalert,
            buttonText = R.string.flash_alerts,
            adTokenText = R.string.Native_ads_flash_alert,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_flash_alerts,
            appInfoIcon = R.drawable.flash_alert_ic_baner_round
        ),
        "psc" to MainViewModel(
            code = "psc",
            title = "Phone Cleaner",
            packageName = "com.example.promo.phone.storage.cleaner.disk.space.cleanup.duplicate.remover",
            icon = R.drawable.ic_phone_cleaner,
            buttonText = R.string.compass_t,
            adTokenText = R.string.Native_ads_compas,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_compass,
            appInfoIcon = R.drawable.compass_ic_baner_round
        ),
        "fl" to MainViewModel(
            code = "fl",
            title = "Flashlight",
            packageName = "com.example.promo.flashlight",
            icon = R.drawable.ic_flashlight,
            buttonText = R.string.Flashlight,
            adTokenText = R.string.Native_ads_flashlight,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_flashlight,
            appInfoIcon = R.drawable.flashlight_ic_baner_round
        ),
        "mg" to MainViewModel(
            code = "mg",
            title = "Magnifying Glass",
            packageName = "com.example.promo.magnifyingglass",
            icon = R.drawable.ic_magnifying,
            buttonText = R.string.Magnifying_Glass,
            adTokenText = R.string.Native_ads_magnifier,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_magnifier,
            appInfoIcon = R.drawable.magnifying_glass_ic_baner_round
        ),
        "mi" to MainViewModel(
            code = "mi",
            title = "Mirror",
            packageName = "com.example.promo.mirror",
            icon = R.drawable.ic_mirror,
            buttonText = R.string.Mirror,
            adTokenText = R.string.Native_ads_mirror,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_mirror,
            appInfoIcon = R.drawable.mirror_ic_baner_round
        ),
        "al" to MainViewModel(
            code = "al",
            title = "App Lock",
            packageName = "com.example.promo.applock.protect.lock.app",
            icon = R.drawable.ic_applock,
            buttonText = R.string.app_lock,
            adTokenText = R.string.Native_ads_applock,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_app_lock,
            appInfoIcon = R.drawable.app_lock_ic_baner_round
        ),
        "cal" to calculatorTool,
        "cl" to calculatorTool,
        "sw" to MainViewModel(
            code = "sw",
            title = "Stopwatch",
            packageName = "com.example.promo.timer.multiple.alarm.stopwatch",
            icon = R.drawable.ic_stopwatch,
            buttonText = R.string.stopwatch,
            adTokenText = R.string.Native_ads_stopwatch,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_stopwatch,
            appInfoIcon = R.drawable.stopwatch_ic_baner_round
        ),
        "qr" to MainViewModel(
            code = "qr",
            title = "QR Scanner",
            packageName = "com.example.promo.qr.barcode.scanner.reader.generator",
            icon = R.drawable.ic_qrcodescanner,
            buttonText = R.string.qr_scanner,
            adTokenText = R.string.native_ads_qr_scanner,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_qr_scanner,
            appInfoIcon = R.drawable.qrcode_scanner_ic_baner_round
        ),

        "cm" to MainViewModel(
            code = "cm",
            title = "Digital Compass",
            packageName = "com.example.promo.compass.offline.direction",
            icon = R.drawable.ic_compass,
            buttonText = R.string.compass_t,
            adTokenText = R.string.Native_ads_compas,
            titlePreferTitle =null,
            ad_bg=R.drawable.bg_promo_compass,
            appInfoIcon = R.drawable.compass_ic_baner_round
        )
    )

    // Build the AdMob request, asking for non-personalized ads when needed
    fun createAdRequest(context: Context): AdRequest {
        val adPref = AppPreference
        // Release builds for non-premium users get the npa=1 network extra, AdMob's flag for
        // non-personalized ads; debug builds and premium users get a plain request.
        return if (!BuildConfig.isDebug && !adPref.isUserPremium(context)) {
            val extras = Bundle().apply {
                putString("npa", "1")
            }

            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        } else {
            AdRequest.Builder().build()
        }
    }


    // Method to pick an ad tool
     var selectedTool: MainViewModel? = null
    var lastTool: MainViewModel? = null

    /**
     * Returns the cached choice if one is set; otherwise it reads the code list and counter from
     * preferences and caches the entry they select.
     */
    fun pickTool(context: Context): MainViewModel {
        if (selectedTool == null) {
            val adPref = AppPreference
            // Default settings are applied before the preference store is read; the !! calls below
            // throw if getPreferance returns null.
            adPref.setDefaultAdvertisSetting(context)

            // Get stored priority list or use default priority
            val prefKey = "StaticNativeAdsList"
            // The stored value is used only when the key exists. An empty stored string becomes
            // the single code "", which is not a key and so yields defaultTool.
            val defaultPriorityList = if (adPref.getPreferance()!!.contains(prefKey)) {
                adPref.getPreferance()!!.getString(prefKey, "fl,cm,ac,qr,pdf,cal,mg,fa,al,st,sw,mi") ?: "fl,cm,ac,qr,pdf,cal,mg,fa,al,st,sw,mi"
            } else {
                "fl,cm,ac,qr,pdf,cal,mg,fa,al,st,sw,mi"
            }

            // trim removes only outer whitespace, so a stored "fl, cm" yields " cm", which misses
            // toolsByCode and gives defaultTool.
            val list = defaultPriorityList.trim().split(",")

            // Pick an entry from the stored counter modulo the list size
            val num: String
            if (list.isNotEmpty()) {
                // The counter is treated as 1-based. With the 12-code default list, a counter of 5
                // gives remainder 5, index 4, "pdf"; a counter of 12 gives remainder 0, which maps
                // to index 11, "mi"; a counter of 13 wraps to index 0, "fl". The counter must be
                // non-negative, since a negative remainder would give a negative index.
                var count = adPref.getDefaultAddcard(context) % list.size
                count = if (count == 0) list.size - 1 else count - 1 // Get from list index
                num = list[count]
            } else {
                // Fallback to "Default" ad card value if the list is empty
                adPref.setDefaultAdvertisSetting(context)
                num = if (adPref.getPreferance()!!.contains("DefaultStaticNativeAd")) {
                    adPref.getPreferance()!!.getString("DefaultStaticNativeAd", "pdf") ?: "pdf"
                } else {
                    "pdf"
                }
            }

            // Initialize ad card accordingly
            selectedTool = toolsByCode[num] ?: defaultTool
        }
        // selectedTool was either already set or assigned just above, so the !! holds on a single
        // thread.
        return selectedTool!!
    }



    fun openStore(con: Context, i: Int, packageName: String) {
        val str = ""
        // Click code 1 gives "Banner", 2 gives "Native" and any other value an empty string; the
        // result is appended right after SA in the referrer.
        val str2 = when (i) {
            1 -> "Banner"
            2 -> "Native"
            else -> str
        }
        try {
            con.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "${"market://details?id=" + packageName + "&referrer=utm_source%3DSA"}$str2%26utm_campaign%3DDuplicateremover"
                    )
                )
            )
        }
        catch (e: ActivityNotFoundException) {
            e.printStackTrace()

        // This web link with the same referrer is tried only when no app handles the market link;
        // other exceptions from the first startActivity are not caught here and reach the caller.
        try {
            con.startActivity(
                Intent(
                    "android.intent.action.VIEW", Uri.parse(
                        "${
                            "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3DSA"
                        }$str2%26utm_campaign%3DDuplicateremover"
                    )
                )
            )
        } catch (e2: Exception) {
            e2.printStackTrace()

            try {
                // Last attempt: a plain web link with no referrer, started in a new task. If this
                // also fails, the error is only printed and nothing opens.
                con.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                })
            } catch (e3: Exception) {
                e3.printStackTrace()

            }
        }
    }
    }

    /**
     * Scans all installed applications for an exact package match, and any exception counts as not
     * installed. On Android 11 and later the list covers only packages visible to this app, so an
     * installed app may still read as missing.
     */
    fun isInstalled(context: Context, id: String): Boolean {
        return try {
            val packages = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            packages.any { it.packageName == id }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    fun openApp(activiryC: Activity, i: Int, packageName: String) {
        val str = ""
        val str2 = when (i) {
            1 -> "Banner"
            2 -> "Native"
            else -> str
        }
        // Installed apps open through their launch intent; if the package has none, a market link
        // with referrer is started instead.
        if (isInstalled(activiryC, packageName)) {
            var launchIntentForPackage: Intent? =
                activiryC.getPackageManager().getLaunchIntentForPackage(packageName)
            if (launchIntentForPackage != null) {
                launchIntentForPackage.setFlags(1342177280)
            } else {
                launchIntentForPackage = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "${"market://details?id=$packageName&referrer=utm_source%3DSA"}$str2%26utm_campaign%3DDuplicateremover"
                    )
                )
                launchIntentForPackage.setFlags(268435456)
            }
            try {
                // Started for result with request code 190, so any result is delivered to the
                // calling activity. On success the method returns, and any exception falls through
                // to openStore.
                activiryC.startActivityForResult(launchIntentForPackage, 190)
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached when the app is not installed or starting it threw.
        openStore(activiryC, i,packageName)
    }

}
