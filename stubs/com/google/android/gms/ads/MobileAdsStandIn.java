// Part of the stand-in for the Google Mobile Ads SDK (not served here; no real class of this name):
// reports, on the main thread, the load failure the real SDK reports when it cannot reach the
// network, so every load ends in the app's own failure handling.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

public final class MobileAdsStandIn {
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAdsStandIn() {
    }

    private static LoadAdError networkError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.", ERROR_DOMAIN, null, null);
    }

    public static void reportNetworkError(@NonNull AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(networkError()));
    }

    public static void reportNetworkError(@NonNull AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(networkError()));
    }
}
