/*
 * Routes the scan channel's creation and its description clearing through one object, kept apart
 * from the code that checks the API level.
 */
package app.compat

import android.app.NotificationChannel
import app.scan.SystemApiUtils

/** The notification-channel calls MediaUtils makes on API 26 and later, kept apart from the version check. */
object CompatAdapter {
    /** R8's class-initialisation call left before the channel calls; it has nothing to set up. */
    @JvmStatic
    fun noOp() = Unit

    /** The silent "default_scan" channel named [name] ([SystemApiUtils.createScanChannel]). */
    @JvmStatic
    fun createScanChannel(name: String): NotificationChannel = SystemApiUtils.createScanChannel(name)

    /** Removes [channel]'s description, so the settings show its name alone. */
    @JvmStatic
    fun clearDescription(channel: NotificationChannel) {
        // Null clears whatever description the channel held before.
        channel.description = null
    }
}
