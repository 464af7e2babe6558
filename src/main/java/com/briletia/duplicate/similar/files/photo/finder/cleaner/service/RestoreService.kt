/*
 * Runs restoring from the recycle bin as a started and bound Android service. onStartCommand
 * applies the chosen language, enters the foreground once with a notification on the
 * "restore_trash" channel, then calls startRestoration on the registered RestoreServiceConnection.
 * Bound clients get a RestoreBinder for this instance. Lifecycle is shared through companion
 * MutableStateFlows: isForeground decides whether notification setup runs, isStopped is set on
 * destroy or task removal and cleared on each new foreground start, and isRestoreDone is also
 * exposed as isRunning.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.compat.ChannelUtils
import app.compat.ForegroundHelper
import app.media2.RestoreServiceConnection
import app.cache.stats.CacheEvictor
import app.scan.RestoreBinder
import app.scan.SystemApiUtils
import app.scan.WindowAndServiceUtils
import app.ui3.AppPreferences
import app.ui3.RecycleBin
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/**
 * Per-instance fields are set from outside or in onStartCommand; the run flags are companion state
 * shared by every instance.
 */
class RestoreService : Hilt_RestoreService() {

    /**
     * Each onStartCommand call asks this connection to start restoring; while it is null, a start
     * only brings the service to the foreground.
     */
    var callback: RestoreServiceConnection? = null
    /**
     * Assigned only in onStartCommand's first-start branch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var recycleBinManager: RecycleBin
    /**
     * Read through recycleBinRepository with !!, so reading that getter while this is null throws.
     */
    var dataSource: CacheEvictor? = null
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // True once the service has entered the foreground; while it stays true, later starts skip
        // notification setup. busy returns the same flow.
        val isForeground = MutableStateFlow(false)
        // Set by onDestroy and onTaskRemoved and cleared on a new foreground start; cancelled
        // returns the same flow.
        val isStopped = MutableStateFlow(false)
        val isRestoreDone = MutableStateFlow(false)

        // Takes flows with nullable element types; the member resetCounters below takes non-null
        // ones and zeroes them the same way.
        fun resetCounters(
            n: MutableStateFlow<Int?>,
            dataStore: MutableStateFlow<Int?>,
            jsonObject: MutableStateFlow<Boolean?>,
            deletionProgress: MutableStateFlow<Boolean?>
        ) {
            n.value = 0
            dataStore.value = 0
            jsonObject.value = false
            deletionProgress.value = false
        }

        // Static-like member variables (within companion object)
        var isRestoring: Boolean = false

        /** [isRestoreDone] under the name the file-service checks read: true from the start of a restore to its end. */
        val isRunning: MutableStateFlow<Boolean> get() = isRestoreDone

        /** [isStopped] under the name the restore's end reads: the run was stopped or its task removed. */
        val cancelled: MutableStateFlow<Boolean> get() = isStopped

        /** [isForeground] under the name the restore's end clears, so the next restore builds its notification again. */
        val busy: MutableStateFlow<Boolean> get() = isForeground

    }

    /** The binder a bound client gets: it hands out this service (app.scan.RestoreBinder). */
    abstract class MyBinder : Binder() {
        /**
         * Implementations return the running RestoreService, so a bound client can call it
         * directly.
         */
        abstract val service: RestoreService
    }

    /** The recycle-bin repository ([dataSource], injected). */
    val recycleBinRepository: CacheEvictor
        get() = dataSource!!

    /**
     * Zeroes the two counters and clears the two flags; it does the same as the companion version,
     * but for non-null flow types.
     */
    fun resetCounters(
        n: MutableStateFlow<Int>,
        dataStore: MutableStateFlow<Int>,
        jsonObject: MutableStateFlow<Boolean>,
        deletionProgress: MutableStateFlow<Boolean>
    ) {
        n.value = 0
        dataStore.value = 0
        jsonObject.value = false
        deletionProgress.value = false
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // The binder wraps this instance, so bound clients reach its methods.
        return RestoreBinder(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the run as stopped when the service is destroyed.
        isStopped.value = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The locale is applied before the notification strings are read, so they appear in the
        // selected language.
        val currentLanguage = AppPreferences.getSelectLanguage(this)
        val locale = Locale(currentLanguage)
        Locale.setDefault(locale)
        val resources = this.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        // Companion state means only the first start after the service leaves the foreground
        // builds a notification; later starts only call startRestoration.
        if (!isForeground.value) {
            try {
                if (ComposeViewHelpers.isApi26OrLater()) {
                    val applicationContext = applicationContext
                    val notficationManager =
                        applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // The channel is created only when ChannelUtils cannot find it;
                    // SystemApiUtils.prepareChannel runs before the creation call.
                    if (ChannelUtils.getChannel(notficationManager) == null) {
                        SystemApiUtils.prepareChannel()
                        notficationManager.createNotificationChannel(ChannelUtils.createChannel())
                    }
                }
                val contentTitle = resources.getString(R.string.trash_service_title)
                val contentText =
                    resources.getString(R.string.restore_service_text)


                // Tapping the notification opens MainFinalActivity, reusing it if it is already on
                // top of the stack.
                val intent = Intent(applicationContext, MainFinalActivity::class.java).apply {
                    // Set the launch flags
                    this.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE
                )
                // Builds the notification for the "restore_trash" channel and groups it under the
                // same key.
                notificationBuilder =
                    NotificationCompat.Builder(applicationContext, "restore_trash")
                        .apply {
                            setContentTitle(contentTitle)
                            setContentText(contentText)
                            setAutoCancel(true)
                            setSilent(true)
                            priority = NotificationCompat.PRIORITY_DEFAULT
                            setGroup("restore_trash")
                            setOngoing(false)
                            setContentIntent(pendingIntent)
                        }
                try {
                    notificationBuilder.setSmallIcon(R.drawable.ic_app_splash_1)
                } catch (e: Exception) {
                    try {
                        notificationBuilder.setSmallIcon(R.drawable.ic_app_splash_1)
                    } catch (e1: Exception) {
                    }
                }
                try {
                    // Asks the system to show the foreground notification at once; the call exists
                    // only from API 31 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        notificationBuilder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
                    }
                } catch (e: Exception) {
                }
                ForegroundHelper.prepareForeground(this)
                // On API 34 and later the start goes through
                // WindowAndServiceUtils.startForegroundTyped; older versions use startForeground
                // with id 23, which is separate from the move service's 21.
                val build = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                val notificationId = 23
                val notification = notificationBuilder.build()
                if (build) {
                    WindowAndServiceUtils.startForegroundTyped(this, notification)
                } else {
                    startForeground(notificationId, notification)
                }
            } catch (e: Exception) {
            }
            // These flags are set even if the foreground start above threw, and clearing isStopped
            // begins a new run.
            isStopped.value = false
            isForeground.value = true
            callback?.startRestoration()
            return START_NOT_STICKY
        }
        callback?.startRestoration()
        // START_NOT_STICKY: the system does not recreate the service after it kills the process.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Removing the app's task marks the restore run as stopped.
        isStopped.value = true
        super.onTaskRemoved(rootIntent)
    }
}
