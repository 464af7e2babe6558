package p1

import android.app.Activity
import androidx.core.app.ActivityCompat

/** androidx.core.app.ActivityCompat under R8's name. */
object b_2 {
    /** ActivityCompat.shouldShowRequestPermissionRationale(activity, permission). */
    @JvmStatic
    fun a(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
