/*
 * Holds stateless helpers that the UI and a background worker call directly. One asks for storage
 * access in one of three ways: a dialog flag, the settings screen or a runtime request. Two sort
 * lists in place without case and swallow failures. One logs Firebase Analytics events and is also
 * reachable under a second name. The last runs the notification worker's job and turns any
 * exception into a failed result.
 */
package app.ui3

import android.Manifest
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList

import app.ui2.UiHelper
import f.a

object AppUtils {
    fun requestStoragePermission(
        isToShowPermissionDialog: androidx.compose.runtime.MutableState<Boolean>,
        isPermissionDeniedPermanently: Boolean,
        context: Context,
        permissionLauncher: f.k_2?
    ) {
        // Each call has exactly one outcome. When a.a_2.G() returns true, only the dialog flag is
        // set. Otherwise a permanent denial opens the app settings, and anything else requests
        // both storage permissions through the launcher. A null launcher makes that last branch do
        // nothing.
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

    fun sortCaseInsensitive(files: ArrayList<String>) {
        try {
            // The list is sorted in place. If the comparator throws, the exception is only printed
            // and the caller gets no signal.
            files.sortWith(CaseInsensitiveComparator())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logAnalyticsEvent(context: Context, eventName: String, params: Bundle?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // A null params is replaced by an empty Bundle, so the event is still logged with no
        // parameters.
        firebaseAnalytics.logEvent(eventName, params ?: Bundle())
    }

    /**
     * Sorts scanned files in place by their hash key, ignoring case (CaseInsensitiveComparator).
     * Any exception is printed and swallowed.
     */
    @JvmName("sortFilesCaseInsensitive")
    fun sortCaseInsensitive(files: ArrayList<app.item.AllFileDetailsData>) {
        // The @JvmName above is needed because both sortCaseInsensitive overloads take a single
        // ArrayList. On the JVM they erase to the same signature, so without a distinct name they
        // would clash.
        try {
            files.sortWith(CaseInsensitiveComparator())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The engagement-notification worker's work: checks the feature usage for the day-1 and the
     * 10-day notifications (NotificationWorker.processNotifications). Fails the run on an error.
     */
    suspend fun runNotificationWork(
        context: Context,
        worker: com.briletia.duplicate.similar.files.photo.finder.cleaner.notifications.NotificationWorker
    ): androidx.work.ListenableWorker.Result = try {
        // A fresh tracker is built on every run around the database's trash DAO and handed to the
        // worker, so no tracker outlives a single run.
        val tracker = app.cache.stats.CacheStatsTracker(
            com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase.getInstance(context).trashDao()
        )
        worker.processNotifications(context, tracker)
        androidx.work.ListenableWorker.Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        androidx.work.ListenableWorker.Result.failure()
    }

    /** [logAnalyticsEvent] under the name the dialog buttons call it by. */
    @JvmStatic
    fun logEvent(context: Context, eventName: String, params: Bundle?) = logAnalyticsEvent(context, eventName, params)
}
