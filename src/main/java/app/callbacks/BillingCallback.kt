/*
 * Joins two Play Billing listener interfaces in one class tagged with an integer case. Purchase
 * updates go straight to the optional listener, and acknowledgement replies are only checked for
 * failure and logged. Both callbacks behave the same whatever the case, which appears only in the
 * log line.
 */
package app.callbacks

import android.util.Log
import app.ui3.PurchaseListener
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The billing client's callbacks, by case: 0 forwards purchase updates to [purchaseListener]
 * (which saves a completed purchase and reports it to the screen); 3 receives the answer to an
 * acknowledgement, which is logged when it failed (Play refunds purchases left unacknowledged, and
 * the next purchase update acknowledges again).
 */
class BillingCallback(
    private val case: Int,
    private val purchaseListener: PurchaseListener?,
) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    /**
     * This acknowledgement-side form has no listener, so any purchase update it receives is
     * dropped.
     */
    constructor(case: Int) : this(case, null)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // With a null listener this does nothing; purchases may be null and reaches the listener
        // as it came.
        purchaseListener?.handlePurchaseResult(billingResult, purchases)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only a non-OK response code is logged; a successful acknowledgement passes silently.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w("BillingCallback", "Acknowledge failed (case $case): ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }
}
