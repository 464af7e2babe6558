/*
 * Collects notification settings in mutable fields and a template Notification, and turns them
 * into a real notification only in build. The title, text and flags go straight into the wrapped
 * NotificationCompat builder as they are set. Changing the fields after build does not reach the
 * notification build already returned.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * A NotificationCompat.Builder driven through its fields, as the recycle-bin notifications are
 * built: [priority], [contentIntent], [progressMax] and [progress] are applied by [build], and so
 * is the small icon set on [notification].
 */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    /** The notification template; its icon becomes the small icon. */
    @JvmField
    val notification: Notification = Notification()

    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    var contentIntent: PendingIntent? = null
    var progressMax: Int = 0
    var progress: Int = 0

    fun setContentTitle(title: CharSequence?): NotificationBuilder {
        builder.setContentTitle(title)
        return this
    }

    fun setContentText(text: CharSequence?): NotificationBuilder {
        builder.setContentText(text)
        return this
    }

    /** Sets or clears a Notification flag: FLAG_AUTO_CANCEL, FLAG_ONGOING_EVENT or FLAG_ONLY_ALERT_ONCE. */
    fun setFlag(mask: Int, value: Boolean): NotificationBuilder {
        // Only these three flags change the notification; any other mask is stored as a boolean
        // extra, so FLAG_NO_CLEAR (32) becomes extra "flag_32".
        when (mask) {
            Notification.FLAG_AUTO_CANCEL -> builder.setAutoCancel(value)
            Notification.FLAG_ONGOING_EVENT -> builder.setOngoing(value)
            Notification.FLAG_ONLY_ALERT_ONCE -> builder.setOnlyAlertOnce(value)
            else -> builder.extras.putBoolean("flag_$mask", value)
        }
        return this
    }

    fun build(): Notification {
        builder.setPriority(priority)
        builder.setContentIntent(contentIntent)
        // With the defaults (max 0, progress 0, not indeterminate), no progress bar is shown.
        builder.setProgress(progressMax, progress, false)
        // An icon of 0 means none was set, so the builder's small icon is left as it was.
        if (notification.icon != 0) {
            builder.setSmallIcon(notification.icon)
        }
        return builder.build()
    }
}
