package admanager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui3.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The interstitial session rule: no interstitial before the session counter reaches the configured
 * show session (5 unless configured), and none once the sessions are stopped.
 */
@RunWith(RobolectricTestRunner::class)
class AdSessionCounterTest {
    @Test
    fun interstitialWaitsForShowSessionAndStopsWhenStopped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppPreferences.setInterAdsSessionCounter(context, 4)
        assertFalse(AdManager.isSessionAdAllowed(context))
        AppPreferences.setInterAdsSessionCounter(context, 5)
        assertTrue(AdManager.isSessionAdAllowed(context))
        AppPreferences.prefs!!.edit().putBoolean("isStopInterSessionAds", true).commit()
        assertFalse(AdManager.isSessionAdAllowed(context))
    }
}
