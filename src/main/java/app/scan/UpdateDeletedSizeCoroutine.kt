package app.scan

import android.content.Context
import androidx.core.content.edit
import app.item.FeatureType
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService

/**
 * Records a finished permanent delete from the recycle bin: the freed [totalSize] in the
 * feature-usage table, and the first clean for the day-1 notification.
 */
class UpdateDeletedSizeCoroutine(
    private val service: DeletePermanentlyService,
    private val totalSize: Long,
    private val prefs: AppPreferences,
    private val context: Context
) {
    suspend fun run() {
        if (totalSize <= 0L) return
        service.notificationRepository.trackCleaned(FeatureType.RECYCLE_BIN, totalSize, true)
        if (!prefs.isFirstTimeCleanedForDay1(context)) {
            prefs.initPreferences(context)
            prefs.prefs?.edit { putBoolean("IsFirstTimeCleanedForDay1", true) }
        }
    }
}
