/*
 * When run after a trash move, clears the shared move-in-progress flag and posts a notification on
 * the "move_trash" channel that opens SplashActivity when tapped. The notification text comes from
 * one of two string resources, with the "###" placeholder replaced by the given count text. The
 * progress bar is filled from the shared item counter.
 */
package app.scan

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.SplashActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import kotlinx.coroutines.flow.MutableStateFlow
import app.item.MediaType

class TrashNotificationRunnable(private val service: MoveToTrashService, private val context: Context, private val type: MediaType,
                                private val isPartial: Boolean, private val filesCountText: String,
                                private val totalItemsCounter: MutableStateFlow<Int>) : Runnable {
    override fun run() {
            MoveToTrashService.isMoveInProgress.value = false
            p1.D_2.a(service)
            val ii = Intent(service.applicationContext, SplashActivity::class.java)
            // If SplashActivity is already at the top of its task, the tap reuses it instead of
            // starting a new copy.
            ii.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent = PendingIntent.getActivity(service.applicationContext, 0, ii, PendingIntent.FLAG_IMMUTABLE)
            val notificationManager = NotificationManagerCompat.from(service)
            val mNotifyBuilder = NotificationCompat.Builder(service.applicationContext, "move_trash")
            val title = context.resources.getString(R.string.app_name)
            val message: String
            // Thumbnail and blurry moves, and any partial move, use the "trash can" wording; other
            // full moves use the plain one. With count text "12", every "###" in the resource
            // becomes "12".
            if (type == MediaType.THUMBNAILS || type == MediaType.BLURRY || isPartial) {
                val msg = context.resources.getString(R.string.files_moved_to_trash_can)
                message = msg.replace("###", filesCountText)
            } else {
                val msg = context.resources.getString(R.string.files_moved_to_trash)
                message = msg.replace("###", filesCountText)
            }
            mNotifyBuilder.setContentTitle(title)
            mNotifyBuilder.setContentText(message)
            mNotifyBuilder.setPriority(0)
            mNotifyBuilder.setAutoCancel(true)
            mNotifyBuilder.setOngoing(false)
            mNotifyBuilder.setOnlyAlertOnce(true)
            mNotifyBuilder.setContentIntent(pendingIntent)
            val max = totalItemsCounter.value
            // Max and progress read the same counter, so the bar shows as complete. A counter of 0
            // gives setProgress(0, 0, false), which shows no bar.
            val progress = totalItemsCounter.value
            mNotifyBuilder.setProgress(max, progress, false)
            try {
                mNotifyBuilder.setSmallIcon(R.drawable.pro_new)
            } catch (e1: java.lang.Exception) {
                try {
                    mNotifyBuilder.setSmallIcon(R.drawable.pro_new)
                } catch (e: java.lang.Exception) {
                }
            }
            // The fixed id 21 means a later notify with the same id replaces this notification
            // instead of adding another.
            notificationManager.notify(21, mNotifyBuilder.build())
    }
}
