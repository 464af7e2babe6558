package ads

/** The interstitial manager (admanager.AdManager) under the name the thumbnail screen imports. */
typealias AppOpenAdManager = admanager.AdManager
