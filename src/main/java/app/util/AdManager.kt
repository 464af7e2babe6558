package app.util

/** The interstitial manager (admanager.AdManager) under the name the language screen imports. */
typealias AdManager = admanager.AdManager
