// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener (not served
// here): the callbacks of an ad load; every method does nothing unless overridden.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Lacks the SDK's click, open, close and impression callbacks.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
