package app.interstitial

/** The interstitial manager (admanager.AdManager) under the name the consent callback imports. */
typealias AdManager = admanager.AdManager
