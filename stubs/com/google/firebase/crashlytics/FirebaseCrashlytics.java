// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics (the real one
// needs a FirebaseApp set up from a Google project's configuration): crash reports are not sent
// anywhere here; logs, custom keys and recorded exceptions go to android.util.Log under the tag
// "Crashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;
import androidx.annotation.NonNull;

public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.e(TAG, "non-fatal exception recorded", throwable);
    }

    public void setCustomKey(@NonNull String key, @NonNull String value) {
        Log.i(TAG, key + " = " + value);
    }
}
