/*
 * Builds the engagement notification channel in two steps, create and then configure, both using
 * the one channel id. The object requires Android 8, API 26, because channels exist only from that
 * release.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The engagement notifications' channel (AppComposeUtils.showCustomNotification). */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelFactory {
    /** The channel id the engagement notifications are posted on. */
    const val CHANNEL_ID = "daily_engagement_channel"

    /** A new channel object for the engagement notifications, at default importance. */
    @JvmStatic
    fun create(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "Daily engagement", NotificationManager.IMPORTANCE_DEFAULT)

    /** Sets the description the system settings show for [channel]. */
    @JvmStatic
    fun configure(channel: NotificationChannel) {
        // Registering the channel with NotificationManager is left to the caller. Calling
        // configure before that means the description is registered together with the channel.
        channel.description = "Reminders to clean up duplicate and similar files"
    }
}
