package app.ui3

import android.Manifest
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList

import app.ui2.UiHelper

object AppUtils {
    /**
     * Each call has exactly one outcome. When a.a_2.G() holds, it only sets the dialog flag. After
     * a permanent denial, it opens app settings. Otherwise it requests read and write external
     * storage, and a null launcher makes that case do nothing.
     */
    fun requestStoragePermission(
        isToShowPermissionDialog: W.W_2<Boolean>,
        isPermissionDeniedPermanently: Boolean,
        context: Context,
        permissionLauncher: f.k_2<Array<String>>?
    ) {
        if (a.a_2.G()) {
            isToShowPermissionDialog.value = true
        } else {
            if (isPermissionDeniedPermanently) {
                UiHelper.openAppSettings(context)
            } else {
                permissionLauncher?.a(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            }
        }
    }

    /**
     * Sorts in place. Any exception is printed and swallowed, so the caller gets no signal and the
     * resulting order is not guaranteed.
     */
    fun sortCaseInsensitive(files: ArrayList<String>) {
        try {
            files.sortWith(CaseInsensitiveComparator())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logAnalyticsEvent(context: Context, eventName: String, params: Bundle?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // A null params is replaced by an empty Bundle.
        firebaseAnalytics.logEvent(eventName, params ?: Bundle())
    }
}
