package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui3.AppPreferences
import app.permission.ActivityPermissionChecker

/**
 * Turns a multi-permission result into grant, rationale and redirect state, then persists the
 * redirect flag.
 */
class PermissionResultCallback(
    val activity: Activity?,
    val sh: AppPreferences,
    val context: Context,
    val isStoragePermissionGranted: MutableState<Boolean?>,
    val shouldShowPermissionRationale: MutableState<Boolean?>,
    val shouldDirectUserToApplicationSettings: MutableState<Boolean?>,
    val caseIndex: Int
) : Function1<Map<String, Boolean>, Unit> {

    override fun invoke(permissions: Map<String, Boolean>) {

        when (caseIndex) {
            0 -> {
                // Granted only if every entry is true. An empty map counts as not granted.
                isStoragePermissionGranted.value = permissions.isNotEmpty() && permissions.values.all { it }

                // If storage permission not granted, check if should show rationale
                if (!isStoragePermissionGranted.value!!) {
                    // The rationale is queried only on denial, and activity!! throws here if
                    // activity is null. After a grant, the previous rationale value feeds the
                    // redirect line.
                    shouldShowPermissionRationale.value = ActivityPermissionChecker.shouldShowRationale(
                        activity!!, android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }

                // Direct user to app settings if no rationale needed and permission denied
                shouldDirectUserToApplicationSettings.value =
                    !shouldShowPermissionRationale.value!! && !isStoragePermissionGranted.value!!

                // initPreferences must run before prefs is read, because prefs!! throws if it is
                // still null.
                sh.initPreferences(context)
                val prefs = sh.prefs!!
                val editor = prefs.edit()
                editor.putBoolean("IsRedirectSettingPermission", shouldDirectUserToApplicationSettings.value!!)
                // apply updates memory at once and writes to disk in the background.
                editor.apply()
            }
            else -> {
                isStoragePermissionGranted.value = permissions.isNotEmpty() && permissions.values.all { it }

                // If storage permission not granted, check if should show rationale
                if (!isStoragePermissionGranted.value!!) {
                    // With a null activity the rationale keeps its previous value. The == false
                    // check below then treats null as no redirect.
                    activity?.let {
                        shouldShowPermissionRationale.value = ActivityPermissionChecker.shouldShowRationale(
                            it, android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                }

                // Direct user to app settings if no rationale needed and permission denied
                shouldDirectUserToApplicationSettings.value = shouldShowPermissionRationale.value == false && !isStoragePermissionGranted.value!!

                sh.initPreferences(context)
                val prefs = sh.prefs!!
                val editor = prefs.edit()
                editor.putBoolean("IsRedirectSettingPermission", shouldDirectUserToApplicationSettings.value!!)
                editor.apply()
            }
        }
    }
}
