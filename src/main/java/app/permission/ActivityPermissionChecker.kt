package app.permission

import android.app.Activity
import androidx.core.app.ActivityCompat

/** androidx.core's ActivityCompat permission check under the name the code imports. */
object ActivityPermissionChecker {
    /** ActivityCompat.shouldShowRequestPermissionRationale(activity, permission). */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
