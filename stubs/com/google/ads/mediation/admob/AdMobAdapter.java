// Stand-in for the Google Mobile Ads SDK class com.google.ads.mediation.admob.AdMobAdapter (not
// served here): the class that keys the AdMob network extras of an AdRequest.
package com.google.ads.mediation.admob;

/**
 * Has no members in this stub, unlike the SDK class of this name.
 */
public final class AdMobAdapter {
}
