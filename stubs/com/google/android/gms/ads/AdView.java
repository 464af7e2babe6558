// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdView (not served here):
// the banner view. Without the SDK it shows nothing: loadAd reports the network failure the real
// SDK reports offline, on the main thread, so the app's own fallbacks run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        // Setting this or the ad size a second time is allowed here, while the SDK throws
        // IllegalStateException.
        this.adUnitId = adUnitId;
    }

    @Nullable
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    @Nullable
    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(@NonNull AdListener adListener) {
        this.adListener = adListener;
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        AdListener listener = adListener;
        if (listener != null) {
            MobileAdsStandIn.reportNetworkError(listener);
        }
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
