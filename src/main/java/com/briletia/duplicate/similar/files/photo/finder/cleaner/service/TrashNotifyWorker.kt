/*
 * Runs a WorkManager coroutine worker whose doWork calls the imported postIfBinNotEmpty on the IO
 * dispatcher, and schedule enqueues it once a day under a unique name. showTrashNotification makes
 * sure the "trash_notifier" channel exists, then posts a high-priority notification that opens
 * MainFinalActivity. It then starts a detached IO coroutine that loads expired files from
 * TrashDatabase and passes them to deleteTrashItems. deleteTrashItems and scanTrashItems both pick
 * a MediaStore collection from each file's type ordinal and delete the file by path. Only on
 * success do they drop its record and add its size. deleteTrashItems also drives the
 * RecycleBinViewModel flags isDeleting and isDeleteComplete, which it shares with the bin screen.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.database.TrashDao
import app.database.TrashDatabase
import app.item.RecycleBinFile
import app.cache.stats.CacheEvictor
import app.scan.DelayedCallCoroutine
import app.scan.deleteFromMediaStore
import app.scan.doWork as postIfBinNotEmpty
import app.media2.RecycleBinViewModel
import app.ui3.RecycleBin
import app.util.ComposeViewHelpers.Companion.isApi26OrLater
import app.util.ComposeViewHelpers.Companion.isApi29OrLater
import com.bumptech.glide.c_2
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrashNotifyWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    /**
     * The Result returned by postIfBinNotEmpty becomes the outcome WorkManager records for this
     * run.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        postIfBinNotEmpty()
    }

    private suspend fun deleteTrashItems(
        files: List<RecycleBinFile>,
        context: Context,
        trashDao: TrashDao,
        recycleBin: RecycleBin
    ) {
        // Cleared before any other step, so a completion left over from an earlier run is not
        // shown while this one is under way.
        RecycleBinViewModel.isDeleteComplete.value = false
        val resolver = context.contentResolver
        val items = ArrayList<RecycleBinFile>()
        items.addAll(files)
        val filesByType = items.groupBy { it.type }
        // When this check fails, the method returns with isDeleteComplete already false and
        // isDeleting unchanged, and no file is removed.
        if (!c_2.U()) {
            return
        }

        // Reset the trash screen state while it is idle
        if (RecycleBinViewModel.instance?.isBusy?.value == false) {
            // isDeleting is raised only inside this idle branch, but it is lowered after the loop
            // in every case, including when there is no view model instance.
            RecycleBinViewModel.isDeleting.value = true
            RecycleBinViewModel.instance?.selectedCount?.value = 0
            RecycleBinViewModel.instance?.deletedCount?.value = 0
            RecycleBinViewModel.instance?.isBusy?.value = false
            RecycleBinViewModel.instance?.isAllSelected?.value = false
            RecycleBinViewModel.instance?.isSelectionMode?.value = false
            RecycleBinViewModel.instance?.message?.value = ""
            RecycleBinViewModel.instance?.dialogVisible?.value = false
            RecycleBinViewModel.instance?.isLoading?.value = false
            RecycleBinViewModel.instance?.loadFiles(false, context)
        }

        var totalSize = 0L
        var deletedCount = 0
        for (item in items) {
            // Ordinals of the file type: 1 images, 3 audio, 4 video
            val uri = when (item.type.ordinal) {
                1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                3 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                4 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> if (isApi29OrLater()) {
                    // Every other ordinal, including 0 and 2, uses the generic external Files
                    // collection on all API levels.
                    MediaStore.Files.getContentUri("external")
                } else {
                    MediaStore.Files.getContentUri("external")
                }
            }
            // The row is matched by path in the "_data" column. The database record is removed
            // only when this returns true, so a file that fails to delete stays in the bin and is
            // seen again on the next run.
            if (recycleBin.deleteFromMediaStore(item.path, resolver, uri, "_data")) {
                // Runs the DAO call on the IO dispatcher whatever dispatcher the caller is on.
                withContext(Dispatchers.IO) {
                    trashDao.delete(item)
                }
                totalSize += item.size
                deletedCount++
            }
        }
        // isDeleting stays true for at least two seconds after the last file has been handled.
        delay(2000L)
        RecycleBinViewModel.isDeleting.value = false
        // If there is no view model instance, the safe call yields null, null == false is false,
        // and isDeleteComplete stays false.
        if (RecycleBinViewModel.instance?.isBusy?.value == false) {
            RecycleBinViewModel.isDeleteComplete.value = true
        }
    }

    fun showTrashNotification(context: Context, recycleBin: RecycleBin) {
        if (isApi26OrLater()) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when missing. Its id must match the one passed to the
            // builder below, or the notification has no channel on API 26+.
            if (nm.getNotificationChannel("trash_notifier") == null) {
                val channelName = context.resources.getString(R.string.availability_channel_name)
                val channel = NotificationChannel(
                    "trash_notifier", channelName, NotificationManager.IMPORTANCE_HIGH
                )
                nm.createNotificationChannel(channel)
            }
        }

        val openIntent = Intent(context, MainFinalActivity::class.java).apply {
            // SINGLE_TOP delivers the intent to an existing top instance through onNewIntent
            // instead of stacking a new activity.
            action = "DUPLICATE_CLEANER_OPEN_TRASH"
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP }
        // Request code 0 with the same intent makes every call reuse one PendingIntent.
        // FLAG_IMMUTABLE keeps its extras from being changed by the receiver.
        val pending = PendingIntent.getActivity(
            context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "trash_notifier").apply {
            setContentTitle(context.resources.getString(R.string.title_trash_unlock))
            setContentText(context.resources.getString(R.string.free_up_a_large_amount_of_free_space))
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setAutoCancel(true)
            setContentIntent(pending)
            // Retry once if setting the icon fails
            try {
                setSmallIcon(R.drawable.ic_delete_white_24dp)
            } catch (e: Exception) {
                try {
                    setSmallIcon(R.drawable.ic_delete_white_24dp)
                } catch (ignored: Exception) {
                }
            }
        }

        // Before Android 13 no runtime permission is needed. From 13 on, the notification is
        // silently skipped unless POST_NOTIFICATIONS is granted, while the deletion below still
        // runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Because the id is fixed at 27, each new notification replaces the previous one
            // instead of adding another.
            NotificationManagerCompat.from(context).notify(27, builder.build())
        }
        // This scope is not tied to the worker or the caller, so the deletion keeps running after
        // this method returns and is never cancelled from here.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val trashDao = TrashDatabase.getInstance(context).trashDao()
            deleteTrashItems(trashDao.getExpiredFiles(), context, trashDao, recycleBin)
        }
    }

    /** The worker's work ([doWork]) under the name its compiled continuation resumes. */
    suspend fun performWork(): Result = doWork()

    /**
     * Permanently deletes expired bin files ([files], older than 30 days): each file's recycled
     * copy and media row, then its database row ([evictor]). Returns the bytes freed.
     */
    suspend fun scanTrashItems(
        files: List<RecycleBinFile>,
        context: Context,
        evictor: CacheEvictor,
        recycleBin: RecycleBin
    ): Long {
        val resolver = context.contentResolver
        var total = 0L
        for (entry in files) {
            val uri = when (entry.type.ordinal) {
                1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                3 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                4 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }
            if (recycleBin.deleteFromMediaStore(entry.path, resolver, uri, "_data")) {
                // The evictor step runs only for entries whose media row was deleted.
                withContext(Dispatchers.IO) { DelayedCallCoroutine(evictor, entry).run() }
                // For entries of 100 and 250 bytes where only the first delete succeeds, the
                // method returns 100.
                total += entry.size
            }
        }
        return total
    }

    companion object {
        /** [TrashNotifyWorker.scanTrashItems] on [worker]. */
        @JvmStatic
        suspend fun scanTrashItems(
            worker: TrashNotifyWorker,
            files: List<RecycleBinFile>,
            context: Context,
            evictor: CacheEvictor,
            recycleBin: RecycleBin
        ): Long = worker.scanTrashItems(files, context, evictor, recycleBin)

        /** The unique name of the daily trash check. */
        const val WORK_NAME = "trash_notifier"

        /**
         * Schedules the daily trash check (reminder notification and removal of expired bin
         * files); an existing schedule is kept.
         */
        @JvmStatic
        fun schedule(context: Context) {
            // One day is the repeat interval. No constraints are set, so the job may run on any
            // network or battery state.
            val request = androidx.work.PeriodicWorkRequest.Builder(
                TrashNotifyWorker::class.java, 1, java.util.concurrent.TimeUnit.DAYS
            ).build()
            // Because of KEEP, an already enqueued "trash_notifier" job stays as it is and its
            // period is not restarted. The application context avoids holding on to an activity.
            androidx.work.WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
                WORK_NAME, androidx.work.ExistingPeriodicWorkPolicy.KEEP, request
            )
        }
    }
}
