/*
 * Runs the worker's job: it shows a trash notification when the recycle bin folder exists and
 * holds data, and then calls d_2.O. Any exception turns the result into failure.
 */
package app.scan

import androidx.work.ListenableWorker.Result
import app.ui3.RecycleBin
import com.bumptech.glide.d_2
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.TrashNotifyWorker

suspend fun TrashNotifyWorker.doWork(): Result {
    return try {
        val database = RecycleBin(applicationContext)
        val recycleBin = database.getRecycleBin()

        // A missing folder or a folder size of zero skips the notification.
        if (recycleBin != null && RecycleBin.folderSize(recycleBin) > 0) {
            showTrashNotification(applicationContext, database)
        }

        d_2.O(applicationContext)

        Result.success()
    } catch (e: Exception) {
        // Because the exception is swallowed, WorkManager receives a failure result instead of an
        // exception.
        Result.failure()
    }
}
