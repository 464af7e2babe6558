package app.ads

/** The interstitial manager (admanager.AdManager) under the name the ad callbacks and screens use. */
typealias AdManager = admanager.AdManager
