// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdLoadCallback (not
// served here): the result callbacks of a full-screen ad load.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
