/*
 * Looks up and builds the one notification channel identified by CHANNEL_ID.
 */
package app.compat

import android.app.NotificationChannel
import android.app.NotificationManager

/** The "restore_trash" channel the restore service posts on (Android 8 and later). */
object ChannelUtils {
    /**
     * Lookup and creation share this id. createChannel only builds the object, so getChannel finds
     * it once it is passed to NotificationManager.createNotificationChannel.
     */
    const val CHANNEL_ID = "restore_trash"

    /** The channel, or null while it does not exist yet. */
    @JvmStatic
    fun getChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(CHANNEL_ID)

    /** A new silent channel for the recycle-bin services. */
    @JvmStatic
    fun createChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "Recycle bin", NotificationManager.IMPORTANCE_LOW)
}
