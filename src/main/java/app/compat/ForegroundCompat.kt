package app.compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** Typed foreground starts for Android 14 and later. */
object ForegroundCompat {
    /** The move-to-trash service's notification id. */
    const val MOVE_TO_TRASH_NOTIFICATION_ID = 21

    /** Starts [service] in the foreground with [notification] (id 21) as a special-use service. */
    @JvmStatic
    fun startForegroundTyped(service: Service, notification: Notification) =
        service.startForeground(
            MOVE_TO_TRASH_NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        )
}
