/*
 * Click action that opens a promoted app. If the package is among the installed applications, it
 * starts the app's launch intent, or a store details intent when no launch intent exists. When the
 * app is not installed, or starting the activity throws, it sets installedState to true instead;
 * with a null activity it does nothing.
 */
package app.screens

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.ads.AppDataHolder
import app.compose.StateHolder

class LaunchAppAction(val activity: Activity?, val appInfo: AppDataHolder, val installedState: StateHolder) : () -> Unit {
    override fun invoke() {
        activity?.apply {
            val packageName = appInfo.packageName
            // Any Error or Exception from the package query is treated as not installed.
            val isInstalled = try {
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA).any { it.packageName == packageName }
            } catch (e: Error) {
                false
            } catch (e: Exception) {
                false
            }
            if (isInstalled) {
                val intent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
                } ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3DSA%26utm_campaign%3DDuplicateremover")).apply {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    startActivityForResult(intent, 190)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reached when the app is missing or could not be opened
            installedState.value = true
        }
    }
}
