/*
 * Shows a Compose dialog screen (DialogContent) that fills the window, with a dark edge-to-edge
 * status bar. The static activeDialog holds the dialog type shared with other screens. It is
 * cleared only once this activity is finishing, first in onPause and again in onStop. When the
 * screen width changes, the shared banner ad view is destroyed so that a banner of the new width
 * can be built. On Android 14 and later WindowHelper sets and restores the bars, while earlier
 * versions get a fade transition instead.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner

import app.ads.BannerAdHolder
import android.content.res.Configuration
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import q0.l
import q0.p_2
import ui.DialogContent
import app.settings.ui.DialogType
import ui.WindowHelper

@AndroidEntryPoint
class FullScreenDialogsActivity : AppCompatActivity() {
    companion object {
        /**
         * Process-wide; null means no dialog is chosen. A rotation keeps the value, because
         * clearing waits for isFinishing.
         */
        @JvmField
        var activeDialog: DialogType? = null

        /** [activeDialog] under the name the onboarding screen sets it by. */
        @JvmStatic
        var dialogType: DialogType?
            get() = activeDialog
            set(value) {
                activeDialog = value
            }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenWidthDp = newConfig.screenWidthDp
        val bannerAdHolder = BannerAdHolder.instance
        // The banner is rebuilt for the new width, so the old one is dropped
        if (bannerAdHolder != null && bannerAdHolder.screenWidthDp != screenWidthDp) {
            bannerAdHolder.screenWidthDp = screenWidthDp
            val adView = bannerAdHolder.adView
            adView.value?.destroy()
            adView.value = null
        }
        FirebaseCrashlytics.getInstance().log("FullScreenDialog_ConfigurationChanged")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowHelper.applyTransparentBars(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        val bgArgb = l.x(p_2.j)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(bgArgb))
        setContent {
            DialogContent()
        }

        FirebaseCrashlytics.getInstance().log("FullScreenDialogsActivity")
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            FullScreenDialogsActivity.activeDialog = null
            if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                WindowHelper.restoreBars(this)
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            activeDialog = null
        }
    }
}
