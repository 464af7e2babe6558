/*
 * Looks up or makes the restore_trash channel. Callers use findChannel first, and call
 * createChannel only when it returns null.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager

/** The "restore_trash" channel the delete-permanently service posts on (Android 8 and later). */
object NotificationChannels {
    /**
     * Both functions use this id, so a channel that is found and one that is created are the same
     * system channel.
     */
    const val CHANNEL_ID = "restore_trash"

    /** The channel, or null while it does not exist yet. */
    @JvmStatic
    fun findChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(CHANNEL_ID)

    /** A new silent channel named [name]. */
    @JvmStatic
    fun createChannel(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
}
