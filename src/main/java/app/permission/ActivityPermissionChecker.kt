package app.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** androidx.core's ActivityCompat/ContextCompat permission checks under the name the code imports. */
object ActivityPermissionChecker {
    /** ContextCompat.checkSelfPermission(activity, permission) == PERMISSION_GRANTED. */
    @JvmStatic
    fun isPermissionGranted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** ActivityCompat.shouldShowRequestPermissionRationale(activity, permission). */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
