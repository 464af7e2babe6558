package platform

/**
 * The view the merged factory lambda (sequence.SwitchLambda case 6) builds from a context: a banner
 * AdView, next to case 5's NativeAdView and case 4's AdView update.
 */
typealias ContextView = com.google.android.gms.ads.AdView
