package app.compat

import android.app.Service
import androidx.core.app.ServiceCompat

/** Prepares a service for entering the foreground again. */
object ForegroundHelper {
    /** Leaves any earlier foreground state of [service] and removes its notification. */
    @JvmStatic
    fun prepareForeground(service: Service) =
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
}
