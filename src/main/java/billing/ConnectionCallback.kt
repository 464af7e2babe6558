/*
 * Handles the billing client's connection events for a BillingClientHelper and keeps its shared
 * isConnected flag up to date. Only a setup result of OK starts the product details query, and a
 * new PurchaseListener receives the answer. Any other result changes nothing.
 */
package billing

import app.ui3.BillingClientHelper
import app.ui3.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Listens to the billing client's connection: once set up, marks the helper connected and asks
 * for the product details of its query, which PurchaseListener saves (price and currency); a lost
 * connection clears the mark.
 */
class ConnectionCallback(private val helper: BillingClientHelper) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // isConnected is read through the class rather than the helper instance, so every
            // helper sees the same flag.
            BillingClientHelper.isConnected = true
            helper.billingClient.queryProductDetailsAsync(helper.productParams, PurchaseListener(helper))
        }
    }

    override fun onBillingServiceDisconnected() {
        BillingClientHelper.isConnected = false
    }
}
