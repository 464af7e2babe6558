package interstitial

/** The interstitial manager (admanager.AdManager) under the name the video results screen imports. */
typealias InterstitialAdManager = admanager.AdManager
