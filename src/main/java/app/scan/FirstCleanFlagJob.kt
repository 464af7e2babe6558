package app.scan

import android.content.Context
import app.item.FeatureType
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService

/**
 * Tracks the recycle bin clean and marks the first clean of the day once.
 */
class FirstCleanFlagJob(
    private val service: DeletePermanentlyService,
    private val retentionMillis: Long,
    private val prefs: AppPreferences,
    private val context: Context
) {
    suspend fun run() {
        val n2 = service.notificationRepository

        // Tracking runs on every call, before the once-only flag check.
        n2.trackCleaned(FeatureType.RECYCLE_BIN, retentionMillis, true)

        // Set the flag only if it is not set yet
        if (prefs.isFirstTimeCleanedForDay1(context)) return

        prefs.initPreferences(context)
        // If prefs is still null after init, this returns without setting the flag.
        val sharedPrefs = prefs.prefs ?: return
        val editor = sharedPrefs.edit()
        editor.putBoolean("IsFirstTimeCleanedForDay1", true)
        // apply saves the change without waiting for the write to finish.
        editor.apply()
    }
}
