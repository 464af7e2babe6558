/*
 * Stops notification channel setup early on devices whose API level has no notification channels.
 */
package compat

import android.os.Build

/** Notification channel compatibility checks. */
object ChannelCompat {
    /**
     * Checks that notification channels exist on this API level (26 and up) before one is built;
     * callers only get here on API 26 and up.
     */
    @JvmStatic
    fun prepare() {
        // check throws IllegalStateException with this message when SDK_INT is below 26, so no
        // channel code runs past this line on older devices.
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }
}
