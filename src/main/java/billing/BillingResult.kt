package billing

/** Play Billing's BillingResult under the name the code imports. */
typealias BillingResult = com.android.billingclient.api.BillingResult
