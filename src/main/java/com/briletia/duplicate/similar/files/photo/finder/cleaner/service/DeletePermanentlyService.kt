/*
 * Runs a foreground service that, on every start command, applies the user's saved language to its
 * resources and then asks the attached deleteTask to begin permanent deletion. Only on the first
 * start since the service was last stopped does it also build the "restore_trash" notification and
 * promote itself to foreground. State is shared through companion MutableStateFlows: started gates
 * the one-time notification setup, stopRequested is raised on destroy or task removal and cleared
 * on the first start, and deleting is exposed under the name isRunning. Bound clients receive a
 * DeletePermanentlyBinder wrapping this instance.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.cache.stats.CacheEvictor
import app.cache.stats.CacheStatsTracker
import app.media2.DeletePermanentlyServiceConnection
import app.scan.DeletePermanentlyBinder
import app.scan.SystemApiUtils
import app.ui3.AppPreferences
import app.ui3.RecycleBin
import app.util.ComposeViewHelpers
import channels.NotificationChannels
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import foreground.ForegroundServices
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import p1.D_2

class DeletePermanentlyService : Hilt_DeletePermanentlyService() {

    companion object {
        @JvmField
        var active = false

        /** True once the foreground notification has been set up for this service. */
        @JvmField
        val started = MutableStateFlow(false)

        /**
         * Never written in this class; other code reads it through isRunning.
         */
        @JvmField
        val deleting = MutableStateFlow(false)

        /** Set true when the service is destroyed or its task is removed; cleared on start. */
        @JvmField
        val stopRequested = MutableStateFlow(false)

        /** [deleting] under the name the file-service checks read. */
        val isRunning: MutableStateFlow<Boolean> get() = deleting

        /** Resets the progress counters and both state flags. */
        @JvmStatic
        fun resetFlows(
            processedItems: MutableStateFlow<Int>,
            totalItems: MutableStateFlow<Int>,
            isScanningState: MutableStateFlow<Boolean>,
            isStoppedState: MutableStateFlow<Boolean>
        ) {
            // All four values are written unconditionally, and only on the flows the caller passes
            // in; no companion flow is touched.
            processedItems.value = 0
            totalItems.value = 0
            isScanningState.value = false
            isStoppedState.value = false
        }
    }

    /**
     * Any Runnable posted through this handler runs on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned only in the first-start branch of onStartCommand, so reading it before that start
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder

    lateinit var recycleBinManager: RecycleBin

    lateinit var notificationRepository: CacheStatsTracker

    lateinit var repository: CacheEvictor

    /**
     * Nullable: while it is null, start commands only set up the notification and delete nothing.
     */
    @JvmField
    var deleteTask: DeletePermanentlyServiceConnection? = null

    /** The binder a bound client gets: it hands out this service (app.scan.DeletePermanentlyBinder). */
    abstract class MyBinder : Binder() {
        abstract val service: DeletePermanentlyService
    }

    /** The recycle-bin repository ([repository], injected). */
    val recycleBinRepository: CacheEvictor
        get() = repository

    /**
     * The result of super.onBind is discarded, and each bind gets a new DeletePermanentlyBinder
     * over this same instance.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return DeletePermanentlyBinder(this)
    }

    /**
     * Clearing started makes the next onStartCommand rebuild the notification and re-enter
     * foreground, while stopRequested tells running work to halt.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRequested.value = true
        started.value = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val currentLanguage = AppPreferences.instance.getSelectLanguage(this)
        // Locale.setDefault changes the default for the whole process, not just this service.
        val updatedLocale = Locale(currentLanguage)
        Locale.setDefault(updatedLocale)

        val resources = resources
        val configuration = resources.configuration
        configuration.setLocale(updatedLocale)
        // Rewriting the service's Resources here makes the getString calls below resolve in the
        // selected language.
        resources.updateConfiguration(configuration, resources.displayMetrics)

        // A later start while started is true skips the notification setup and only triggers
        // deletion again.
        if (!started.value) {
            try {
                if (ComposeViewHelpers.isApi26OrLater()) {
                    val notificationManager =
                        applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // The channel is created only when findChannel returns null, so repeated
                    // starts never recreate it.
                    if (NotificationChannels.findChannel(notificationManager) == null) {
                        val channelName = resources.getString(R.string.app_name)
                        SystemApiUtils.prepareChannel()
                        notificationManager.createNotificationChannel(
                            NotificationChannels.createChannel(channelName)
                        )
                    }
                }

                val notificationIntent = Intent(applicationContext, MainFinalActivity::class.java)
                // With SINGLE_TOP, tapping the notification reuses MainFinalActivity if it is
                // already on top instead of stacking another copy.
                notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                val contentTitle =
                    applicationContext.resources.getString(R.string.restore_trash_title)
                val contentText =
                    applicationContext.resources.getString(R.string.restore_trash_description)
                // Priority 0 is the default priority, and because the notification is neither
                // ongoing nor persistent after a tap, the user can dismiss it.
                notificationBuilder = NotificationCompat.Builder(applicationContext, "restore_trash")
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setAutoCancel(true)
                    .setSilent(true)
                    .setPriority(0)
                    .setChannelId("restore_trash")
                    .setOngoing(false)
                    .setContentIntent(pendingIntent)

                try {
                    notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                } catch (_: Exception) {
                    try {
                        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                    } catch (_: Exception) {
                    }
                }

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // IMMEDIATE shows the notification at once instead of letting Android 12+
                        // defer a foreground-service notification.
                        notificationBuilder.setForegroundServiceBehavior(
                            NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE
                        );
                    }
                } catch (e: Exception) {
                }

                D_2.a(this)

                // On API 34 and later, promotion goes through ForegroundServices.startForeground.
                // On API 26–33 it uses the platform call with notification id 23, and below API 26
                // the service is never promoted.
                if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
                    ForegroundServices.startForeground(
                        this,
                        notificationBuilder.build()
                    )
                } else if (ComposeViewHelpers.isApi26OrLater()) {
                    startForeground(23, notificationBuilder.build())
                }
            } catch (e: Exception) {
                // Failures while setting up the foreground notification are ignored.
            }

            // These flags are set even when setup threw, because the catch above swallows the
            // error, so a failed setup is not retried on later starts.
            stopRequested.value = false
            started.value = true

            deleteTask?.startPermanentDeletion()
        } else {
            deleteTask?.startPermanentDeletion()
        }
        // If the process is killed, the system does not restart the service on its own.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Only stopRequested is raised here, and started keeps its value until onDestroy runs.
        stopRequested.value = true
        super.onTaskRemoved(rootIntent)
    }
}
