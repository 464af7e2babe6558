/*
 * Feeds handlePurchaseResult an OK billing result with one remove_ads purchase built from JSON, as
 * Play would deliver it, then reads the stored remove-ads flag. A pending state leaves ads on. A
 * purchased state turns them off, and after that even a session counter of 5 does not allow the
 * session ad.
 */
package app.ui3

import admanager.AdManager
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The remove-ads purchase as Play would report it to the billing client's listener: a bought one
 * switches ads off for good; a pending one (not paid yet) leaves them on.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseListenerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * Only purchaseState varies between the tests; the token and signature are fixed strings and
     * acknowledged is false.
     */
    private fun purchase(state: Int) = Purchase(
        """{"productId":"remove_ads","purchaseToken":"token-1","purchaseState":$state,"acknowledged":false}""", "sig")

    @Test
    fun pendingPurchaseLeavesAdsOn() {
        PurchaseListener(BillingClientHelper(context)).handlePurchaseResult(ok, listOf(purchase(4)))
        assertFalse(AppPreferences.isRemoveAdsAll(context))
    }

    @Test
    fun boughtPurchaseTurnsAdsOff() {
        PurchaseListener(BillingClientHelper(context)).handlePurchaseResult(ok, listOf(purchase(0)))
        assertTrue(AppPreferences.isRemoveAdsAll(context))
        // 5 is the show session from the splash counter test, so here only the remove-ads flag can
        // block the ad.
        AppPreferences.setInterAdsSessionCounter(context, 5)
        assertFalse(AdManager.isSessionAdAllowed(context))
    }
}
