// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdLoader (not served
// here). Nothing is loaded: loadAd reports the network failure the real SDK reports offline, on the
// main thread, so the app's own fallbacks run.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        // Only the ad listener is kept; the builder's context, ad unit id, native-ad listener and
        // options are dropped.
        this.adListener = builder.adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        AdListener listener = adListener;
        if (listener != null) {
            MobileAdsStandIn.reportNetworkError(listener);
        }
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.nativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
