// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.interstitial.InterstitialAd
// (not served here). Nothing is loaded: load reports the network failure the real SDK reports
// offline, on the main thread, so the app's own fallbacks run.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAdsStandIn;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdRequest adRequest, @NonNull InterstitialAdLoadCallback loadCallback) {
        System.out.println("  ad stand-in: interstitial load requested, answers a network error (no ad)");
        // No request is sent, unlike the real SDK: the callback is handed straight to
        // MobileAdsStandIn.reportNetworkError.
        MobileAdsStandIn.reportNetworkError(loadCallback);
    }

    @NonNull
    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(@NonNull Activity activity);
}
