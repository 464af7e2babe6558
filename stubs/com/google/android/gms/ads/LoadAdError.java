// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.LoadAdError (not served
// here): the error a failed ad load reports.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Its toString omits the response info, which the SDK's LoadAdError prints.
 */
public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, @NonNull String message, @NonNull String domain,
            @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Nullable
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

}
