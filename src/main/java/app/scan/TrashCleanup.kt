/*
 * Removes trash entries older than 30 days on the IO dispatcher. It queries the trash DAO for
 * entries older than that cutoff and passes any it finds to scanTrashItems, together with the
 * evictor and the recycle bin.
 */
package app.scan

import android.content.Context
import app.cache.stats.CacheEvictor
import app.ui3.RecycleBin
import com.briletia.duplicate.similar.files.photo.finder.cleaner.db.AppDatabase
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.TrashNotifyWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun TrashNotifyWorker.cleanOldTrash(
    appContext: Context,
    recycleBin: RecycleBin
) {

    withContext(Dispatchers.IO) {
        val cacheEvictor = CacheEvictor(AppDatabase.getInstance(appContext).trashDao())

        // Trash entries older than 30 days
        val threshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)

        val oldFiles = withContext(Dispatchers.IO) {
            cacheEvictor.dao.getItemsOlderThan(threshold)
        }

        // scanTrashItems is skipped when no entry is old enough.
        if (oldFiles.isNotEmpty()) {
            scanTrashItems(oldFiles, appContext, cacheEvictor, recycleBin)
        }
    }
}
