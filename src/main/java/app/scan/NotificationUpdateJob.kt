/*
 * Runs as a suspend lambda over a CoroutineScope and passes the category, timestamp and notify
 * flag unchanged to the service's notification repository through trackCleaned.
 */
package app.scan

import app.item.FeatureType
import kotlinx.coroutines.CoroutineScope
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService

class NotificationUpdateJob(
    private val service: MoveToTrashService,
    private val category: FeatureType,
    private val timestamp: Long,
    private val notifyEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The job as markFirstTimeCleaned builds it, with the compiled continuation argument. */
    constructor(
        service: MoveToTrashService,
        category: FeatureType,
        timestamp: Long,
        notifyEnabled: Boolean,
        completion: Any?
    ) : this(service, category, timestamp, notifyEnabled)

    /**
     * The scope is not used; each invocation makes exactly one trackCleaned call.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        service.notificationRepository.trackCleaned(category, timestamp, notifyEnabled)
    }
}
