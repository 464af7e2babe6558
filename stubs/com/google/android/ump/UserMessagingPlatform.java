// Stand-in for the User Messaging Platform SDK class com.google.android.ump.UserMessagingPlatform
// (not served here), as the real SDK behaves before any consent form was shown and without a
// network: the status stays UNKNOWN and ads may not be requested (the documented state until an
// update succeeds), an update fails with INTERNET_ERROR on the main thread, and no form is
// required, so loadAndShowConsentFormIfRequired finishes at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public int getConsentStatus() {
            return ConsentStatus.UNKNOWN;
        }

        @Override
        public boolean canRequestAds() {
            return false;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                @NonNull OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                @NonNull OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            System.out.println("  consent stand-in: asked for a consent update, answers INTERNET_ERROR (status UNKNOWN, no ads)");
            // Only the failure listener is ever called, unlike the real SDK, which calls the
            // success listener once an update goes through.
            new Handler(Looper.getMainLooper()).post(() -> onConsentInfoUpdateFailureListener.onConsentInfoUpdateFailure(
                    new FormError(FormError.ErrorCode.INTERNET_ERROR, "Error making request.")));
        }
    };

    private UserMessagingPlatform() {
    }

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) {
        // The context is ignored and the same fixed object returned, unlike the real SDK, which
        // reads the consent state stored on the device.
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        System.out.println("  consent stand-in: asked to show the consent form if required, answers: not required");
        if (CONSENT_INFORMATION.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            onConsentFormDismissedListener.onConsentFormDismissed(null);
        }
    }

    /** With no consent information, the privacy options form cannot load: the listener gets the error. */
    public static void showPrivacyOptionsForm(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        System.out.println("  consent stand-in: asked for the privacy options form, answers INTERNET_ERROR");
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormDismissedListener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INTERNET_ERROR, "Error making request.")));
    }
}
