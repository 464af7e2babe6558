// Stand-in for the Google Mobile Ads SDK (play-services-ads) class com.google.android.gms.ads.AdError,
// which is not served here: an error with a code, a message and a domain.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }

    @Nullable
    public AdError getCause() {
        return cause;
    }

    @Override
    public String toString() {
        // Plain text without the cause, unlike the SDK, which prints a JSON object that also
        // includes the cause.
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
