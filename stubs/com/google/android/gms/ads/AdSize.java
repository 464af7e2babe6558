// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize (not served here):
// the size of a banner in dp. The adaptive anchored size is the full width given and the height the
// SDK documents for it (about 15% of the width, between 50 and 90 dp).
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        // Ignores the context, so height follows width; the SDK caps it by device height.
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(width, height);
    }
}
