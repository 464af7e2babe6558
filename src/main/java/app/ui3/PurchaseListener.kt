/*
 * Handles Google Play Billing responses for a BillingClientHelper. Product details store the first
 * product's formatted price and currency code in app preferences. Purchase results set the
 * remove-ads flag, report a TaskState to the helper's purchaseListener and acknowledge the
 * purchases.
 */
package app.ui3

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase

class PurchaseListener(
    private val holder: BillingClientHelper
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        savePurchaseValue(billingResult, productDetailsList)

    }

    fun onSetupFinished(billingResult: BillingResult) {
    }

    /**
     * Saves the price and currency code of the first product's one-time offer.
     */
    private fun savePurchaseValue(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) = with(holder) {
        // An empty list, or a first product without a one-time offer, leaves preferences
        // untouched, and only index 0 is read.
        if (productDetailsList.size != 0) {
            val purchaseDetails = productDetailsList[0].oneTimePurchaseOfferDetails ?: return@with
            // initPreferences runs first because prefs is dereferenced with !! on the next line.
            appPreferences.initPreferences(context)
            appPreferences.prefs!!.edit().apply {
                putString("PURCHASEVALUE", purchaseDetails.formattedPrice) // save price
                apply()
            }
            val currency = purchaseDetails.priceCurrencyCode /* currency code*/
            appPreferences.setCurrencyValue(context, currency)
        }
    }

    fun handlePurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?){
        with(holder) {
            // The helper's initialized flag is cleared on every result, before the response code
            // is examined.
            BillingClientHelper.initialized = false
            val responseCode = billingResult.responseCode
            val context = holder.context
            val purchaseListener = holder.purchaseListener
            val preferences = holder.appPreferences

            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.isNotEmpty()) {
                // Only the first purchase decides whether the remove-ads flag is set and DONE is
                // reported. A pending first purchase reports nothing, yet every purchase is still
                // acknowledged.
                if (purchases[0].purchaseState != Purchase.PurchaseState.PENDING) {
                    preferences.setRemoveAdsAll(context)
                    purchaseListener(TaskState.DONE)
                }
                for (purchase in purchases) {
                    acknowledgePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                preferences.setRemoveAdsAll(context)
                purchaseListener(TaskState.RESTORE)
            } else {
                purchaseListener(TaskState.FAIL)
            }
        }
    }

    fun handleRestoredPurchases(billingResult: BillingResult, purchases: List<Purchase>){
        with(holder) {
            // Restore sets the flag for OK with a non-pending first purchase, or for
            // ITEM_ALREADY_OWNED, and reports no TaskState.
            if ((billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        && purchases.isNotEmpty()
                        && purchases[0].purchaseState != Purchase.PurchaseState.PENDING)
                || billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
            ) {
                val context = holder.context
                appPreferences.setRemoveAdsAll(context)
                for (purchase in purchases) {
                    acknowledgePurchase(purchase)
                }
            }
        }
    }
}
