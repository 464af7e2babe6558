/*
 * Posts notifications through the compat notification manager and, separately, takes a service out
 * of the foreground, removing its ongoing notification.
 */
package notification

import android.app.Notification
import android.app.Service
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat

/** Posts the recycle-bin services' final notifications. */
class DefaultAppActionBar(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    /** Posts [notification] under [id]; without the notification permission nothing is shown. */
    fun notify(id: Int, notification: Notification) {
        try {
            manager.notify(id, notification)
        } catch (e: SecurityException) {
            // A missing permission surfaces here as a SecurityException, which is printed and
            // swallowed, so callers never see it.
            e.printStackTrace()
        }
    }

    /**
     * Static, so it can be called with only a service and no instance.
     */
    companion object {
        /** Takes [service] out of the foreground and removes its progress notification. */
        @JvmStatic
        fun prepare(service: Service) =
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }
}
