/*
 * Calls the consent callback AppRouteLambda twice on a bare activity with an AdManager and follows
 * the loading flag. The first call passes no error; the second passes an offline FormError.
 */
package app.settings.ui

import android.app.Activity
import android.os.Looper
import admanager.AdManager
import app.consent.GoogleConsentManagerHolder
import com.google.android.ump.FormError
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consent decision for the interstitial: with no consent to request ads and no error, nothing
 * is requested; when the consent flow failed (offline), the ad is requested, and its failure
 * leaves no ad and no load in flight.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentAdGateTest {
    @Test
    fun interstitialRequestedOnlyWhenConsentAllowsOrFailed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val consent = GoogleConsentManagerHolder.get(activity)
        val ads = AdManager(2)
        // A null error, with no consent given in this test, must leave the manager idle.
        AppRouteLambda(consent, 4, activity, ads).invoke(null)
        assertFalse(ads.loading)
        // The offline error must start a load at once, before any looper run.
        AppRouteLambda(consent, 4, activity, ads).invoke(FormError(FormError.ErrorCode.INTERNET_ERROR, "offline"))
        assertTrue(ads.loading)
        // Running the main looper lets the ad request fail, which must clear loading and leave no
        // interstitial.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ads.loading)
        assertNull(ads.interstitialAd)
    }
}
