package app.scan

import app.item.FeatureType
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService

class NotificationUpdateJob(
    private val service: MoveToTrashService,
    private val category: FeatureType,
    private val timestamp: Long,
    private val notifyEnabled: Boolean
) {
    /**
     * Passes category, timestamp and notify flag to the repository unchanged.
     */
    suspend fun run() {
        service.notificationRepository.trackCleaned(category, timestamp, notifyEnabled)
    }
}
