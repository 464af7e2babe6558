/*
 * Shows the consent screen (GdprContent) with a dark edge-to-edge status bar. It holds a billing
 * connection for the activity's lifetime: the connection starts in onCreate and ends in onDestroy,
 * where the shared isConnected flag is reset. The consent request runs in the first onStart after
 * onCreate, gated by initConsentSdk, so a plain restart does not repeat it. Font scale is pinned
 * to 1.0 for this screen.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner

import android.content.Context
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import billing.ConnectionCallback
import helpers.ConsentHelper
import helpers.GoogleConsentManagerHolder
import q0.l
import q0.p_2
import ui.GdprContent
import app.ui3.BillingClientHelper

class GDPRActivity : AppCompatActivity() {
    /**
     * Lazy, so the helper is first built in onCreate, once the activity can serve as its context.
     */
    val googleMobileAdsConsentManager: BillingClientHelper by lazy { BillingClientHelper(this) }
    var initConsentSdk = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bg = l.x(p_2.j)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(bg))
        setContent {
            GdprContent()
        }
        initConsentSdk = true
        val billingClientHelper = googleMobileAdsConsentManager
        // The connection is asynchronous; its result goes to ConnectionCallback, which is given
        // the same helper.
        billingClientHelper.billingClient.startConnection(ConnectionCallback(billingClientHelper))
    }

    override fun onDestroy() {
        super.onDestroy()
        val billingClientHelper = googleMobileAdsConsentManager
        BillingClientHelper.isConnected = false
        billingClientHelper.billingClient.endConnection()
    }

    override fun onStart() {
        super.onStart()
        if (initConsentSdk) {
            initConsentSdk = false
            ConsentHelper.Companion.get().attach(this)
            GoogleConsentManagerHolder.get(this).requestConsent(this)
        }
    }

    override fun attachBaseContext(newBaseContext: Context) {
        val configuration = newBaseContext.getResources().getConfiguration()
        // Pinning the scale before the base context is attached keeps the system font size from
        // changing this screen. This applies to every font scale, smaller ones included.
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBaseContext)
    }

    companion object {
        /**
         * The Compose compiler's stability flags of this class (its generated static `$stable`
         * field), which the consent screen's purchase listener (sequence.SwitchLambda case 2)
         * reads; Kotlin cannot name the generated field, so it is read by reflection.
         */
        @JvmStatic
        val status: Int
            get() = GDPRActivity::class.java.getField("\$stable").getInt(null)
    }
}
