/*
 * Opens this app's details page in system settings and answers two version-dependent checks for
 * the permission flows: whether all-files access applies, and whether notifications may be posted.
 * Nothing is cached, so each call reads the device's API level and current state.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/** System screens and platform checks the permission flows use. */
object SystemScreens {
    /** Opens this app's page in the system settings (where a permanently denied permission is granted). */
    @JvmStatic
    fun openAppSettings(context: Context) {
        // The package URI points at this app's own details page, and the new-task flag lets a
        // context that is not an activity start the screen.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * True from Android 11 (API 30) on, where reading and writing all files needs the all-files
     * access the user grants in settings, so the app explains it in a dialog instead of asking for
     * the storage permissions.
     */
    @JvmStatic
    fun needsAllFilesAccess(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Whether the app may post notifications: from Android 13 (API 33) the POST_NOTIFICATIONS
     * permission must be granted; before that, notifications must not be switched off for the app.
     */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 only the runtime permission is checked, not whether notifications are
            // switched off for the app.
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
}
