package p1

import android.app.Service
import androidx.core.app.ServiceCompat

/** androidx.core.app.ServiceCompat under R8's name. */
object D_2 {
    /** ServiceCompat.stopForeground(service, STOP_FOREGROUND_REMOVE). */
    @JvmStatic
    fun a(service: Service) = ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
}
