package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** Typed foreground starts for Android 14 and later. */
object ForegroundServices {
    /** The recycle-bin services' notification id. */
    const val TRASH_NOTIFICATION_ID = 23

    /** Starts [service] in the foreground with [notification] (id 23) as a special-use service. */
    @JvmStatic
    fun startForeground(service: Service, notification: Notification) =
        service.startForeground(
            TRASH_NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        )
}
