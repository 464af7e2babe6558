/*
 * Lets Java callers create a wake lock through WorkManager's WakeLocks helper with a static call.
 */
package V2;

import android.content.Context;
import android.os.PowerManager;
import androidx.work.impl.utils.WakeLocks;

/** androidx.work.impl.utils.WakeLocks under R8's name (its functions are internal to Kotlin callers). */
public final class k_2 {
    /**
     * Private, so the class is never instantiated; it only holds statics.
     */
    private k_2() {
    }

    /** WakeLocks.newWakeLock(context, tag). */
    public static PowerManager.WakeLock a(Context context, String tag) {
        return WakeLocks.newWakeLock(context, tag);
    }
}
