/*
 * Runs the move-to-trash work as a started and bound Android service. onStartCommand applies the
 * chosen app language, puts the service in the foreground once with a notification on the
 * "move_trash" channel, then asks the registered TrashServiceConnection to start moving. Bound
 * clients reach the service through MoveToTrashBinder, register their connection with setCallback,
 * and call the suspend helpers that run CopyToRecycleBinJob and NotificationUpdateJob on
 * Dispatchers.Default. Lifecycle state lives in companion MutableStateFlows (isForeground,
 * isCleaning, isStopped) plus the isMoving flag. These outlive any one service instance, and
 * finishMove reads and clears them before the service stops itself.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import app.compat.ForegroundCompat
import app.compat.ForegroundHelper
import app.cache.stats.CacheEvictor
import app.cache.stats.CacheStatsTracker
import app.filter.ItemFilter
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.item.MediaType
import app.item.MainClass
import app.list.ItemList
import app.media2.MainViewModel
import app.media2.SelectionLimitType
import app.media2.TrashServiceConnection
import app.scan.CopyToRecycleBinJob
import app.scan.MoveToTrashBinder
import app.scan.NotificationUpdateJob
import app.scan.StatusPostRunnable
import app.scan.TrashNotificationRunnable
import app.settings.ui.BinaryLambda
import app.sort.GroupComparator
import app.state.BooleanState
import app.state.StateHolder
import app.ui3.AppPreferences
import app.ui3.RecycleBin
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.jvm.internal.Ref
import runtime.setValue

/**
 * Per-instance state is set from outside or in onStartCommand. The run flags live in the
 * companion, so a new instance sees what the previous one left behind.
 */
class MoveToTrashService : Hilt_MoveToTrashService() {
    /**
     * Each onStartCommand call asks this connection to start moving; while it is null, a start
     * only brings the service to the foreground.
     */
    var callback: TrashServiceConnection? = null
    /**
     * Assigned only in onStartCommand's first-start branch; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder
    /**
     * Must be assigned before finishMove runs, because finishMove reads the recycle bin size text
     * from it.
     */
    lateinit var recycleBinManager: RecycleBin
    /**
     * Read through notificationRepository with !!, so reading that getter while this is null
     * throws a NullPointerException.
     */
    var helper: CacheStatsTracker? = null
    /**
     * Read through recycleBinRepository with !!, which throws while this is still null.
     */
    var dataSource: CacheEvictor? = null
    /**
     * Posts the bin-size status update to the UI thread from finishMove, whatever thread that runs
     * on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Suspends until NotificationUpdateJob has run as the withContext block on
     * Dispatchers.Default, then records the day-one clean flag for private runs.
     */
    suspend fun markFirstTimeCleaned(
        featureType: FeatureType,
        featureId: Long,
        includesPrivate: Boolean,
        appPrefs: AppPreferences,
        context: Context
    ) {
        // FeatureType.NONE skips both the job and the preference write.
        if (featureType == FeatureType.NONE) {
            return
        }
        withContext(
            Dispatchers.Default,
            NotificationUpdateJob(this, featureType, featureId, includesPrivate, null)
        )
        // The flag is written at most once: after a write, isFirstTimeCleanedForDay1 returns true
        // and later calls skip this block.
        if (includesPrivate && !appPrefs.isFirstTimeCleanedForDay1(context)) {
            // Makes sure prefs is set before editing; if prefs is still null, the safe call skips
            // the write.
            appPrefs.initPreferences(context)
            appPrefs.prefs?.edit {
                putBoolean("IsFirstTimeCleanedForDay1", true)
            }
        }
    }

    /**
     * The binder wraps this instance, so bound clients call its methods directly.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return MoveToTrashBinder(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // finishMove reads this flag and does not mark the run completed once the service has been
        // destroyed.
        isStopped.value = true
    }

    /**
     * Runs CopyToRecycleBinJob on Dispatchers.Default and returns whatever the job stored in the
     * shared ObjectRef, or null if it stored nothing. The companion wrapper counts only a result
     * equal to true as success.
     */
    suspend fun loadItems(
        service: MoveToTrashService,
        cr: ContentResolver,
        file: AllFileDetailsData,
        localePrefix: String,
        context: Context,
        items: ArrayList<AllFileDetailsData>,
        uri: Uri?
    ): Any? {

        // A mutable holder lets the job block hand its result back across the withContext call.
        val result: Ref.ObjectRef<Any?> = Ref.ObjectRef()

        withContext(
            Dispatchers.Default,
            CopyToRecycleBinJob(
                service,
                file,
                items,
                context,
                cr,
                uri,
                localePrefix,
                result,
                null
            )
        )

        return result.element
    }


    /**
     * Sorts the list in place. The first part of the sort state chooses between the COUNT
     * comparators and the group comparators, and the second part picks one of each pair. For
     * example, (COUNT, false) sorts with ItemFilter(BinaryLambda(10), 2).
     */
    fun sortItems(
        service: MoveToTrashService,
        itemsToMove: ArrayList<AllFileDetailsData>,
        sortState: MutableStateFlow<Pair<SelectionLimitType, Boolean>>
    ) {
        // The pair is read once, so both parts of the decision come from the same state value.
        val sortType = sortState.value

        when (sortType.first) {
            SelectionLimitType.COUNT -> {
                if (sortType.second) {
                    itemsToMove.sortWith(
                        ItemFilter<AllFileDetailsData>(
                            BinaryLambda(9), 1
                        )
                    )
                } else {
                    itemsToMove.sortWith(
                        ItemFilter<AllFileDetailsData>(
                            BinaryLambda(10), 2
                        )
                    )
                }
            }

            else -> if (sortType.second) {
                // In the non-COUNT branches, lists with 0 or 1 elements are left as they are.
                if (itemsToMove.size > 1) {
                    itemsToMove.sortWith(
                        GroupComparator(
                            18
                        )
                    )
                }
            } else if (itemsToMove.size > 1) {
                itemsToMove.sortWith(
                    GroupComparator(
                        19
                    )
                )
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // The locale is applied before any getString call below, so the channel name and
        // notification text use the selected language.
        val currentLanguage = AppPreferences.getSelectLanguage(this)

        val locale = Locale(currentLanguage)
        // Changes the default locale for the whole process, not only for this service.
        Locale.setDefault(locale)

        val resources = this.resources
        val config = resources.configuration
        config.setLocale(locale)

        // The Configuration object is changed in place, so it has to be pushed back into the
        // resources before strings are read.
        resources.updateConfiguration(config, resources.displayMetrics)

        // isForeground is companion state, so only the first start after the service leaves the
        // foreground builds a notification; later starts only trigger startTrashMoveDelete again.
        if (!isForeground.value) {
            try {
                if (ComposeViewHelpers.isApi26OrLater()) {
                    val notficationManager =
                        applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // The channel is created only when it does not exist yet, so its name is set
                    // once.
                    if (notficationManager.getNotificationChannel("move_trash") == null) {
                        val name: CharSequence = resources.getString(R.string.move_trash_channel_name)
                        notficationManager.createNotificationChannel(
                            NotificationChannel(
                                "move_trash", name, NotificationManager.IMPORTANCE_DEFAULT
                            )
                        )
                    }
                }
                // Tapping the notification opens MainFinalActivity; SINGLE_TOP reuses the activity
                // if it is already on top of the stack.
                val intent = Intent(applicationContext, MainFinalActivity::class.java).apply {
                    // Set the launch flags
                    this.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                // Android 12 and later require every PendingIntent to declare whether it is
                // mutable.
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE
                )

                val contentTitle = applicationContext.resources.getString(R.string.trash_service_title)
                val contentText =
                    applicationContext.resources.getString(R.string.trash_service_text)

                // The builder uses the same "move_trash" channel id that was checked or created
                // above.
                notificationBuilder =
                    NotificationCompat.Builder(applicationContext, "move_trash")
                        .apply {
                            setContentTitle(contentTitle)
                            setContentText(contentText)
                            setAutoCancel(true)
                            setSilent(true)
                            priority = NotificationCompat.PRIORITY_DEFAULT
                            setGroup("move_trash")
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
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Asks the system to show the foreground notification right away instead
                        // of delaying it; the call exists only from API 31 on.
                        notificationBuilder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
                    }
                } catch (e: Exception) {
                }
                ForegroundHelper.prepareForeground(this)
                // On API 34 and later the start goes through
                // ForegroundCompat.startForegroundTyped; older versions call startForeground with
                // notification id 21.
                val build = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                val notificationId = 21
                val notification = notificationBuilder.build()
                if (build) {
                    ForegroundCompat.startForegroundTyped(this, notification)
                } else {
                    startForeground(notificationId, notification)
                }
            } catch (e: Exception) {
            }
            // These flags are set whether or not the foreground start above succeeded, and
            // clearing isStopped begins a new run.
            isStopped.value = false
            isForeground.value = true
            callback?.startTrashMoveDelete()
            // START_NOT_STICKY: if the system kills the process, it does not recreate the service.
            return START_NOT_STICKY
        }
        callback?.startTrashMoveDelete()
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Removing the app's task counts as a stop, so finishMove will not report completion.
        isStopped.value = true
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Ends a move. It acts only while isMoving is true and clears that flag first. It posts the
     * bin size to the view model, clears isCleaning, sets ended, refreshes the delete summary
     * unless updatePreviews is set, builds the result text, and resets the counters. It then sets
     * completed unless the service was stopped, posts the final notification, and stops the
     * service.
     */
    fun finishMove(
        type: MediaType,
        context: Context,
        ended: androidx.compose.runtime.MutableState<*>,
        list: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
        completed: MutableStateFlow<Boolean>,
        deletedCount: MutableStateFlow<Int>,
        totalCount: MutableStateFlow<Int>,
        curWriteDynamicState: MutableStateFlow<Boolean>,
        isCancelled: MutableStateFlow<Boolean>,
        viewModel: MainViewModel,
        updatePreviews: Boolean,
        completedState: Boolean
    ) {
        if (isMoving) {
            isMoving = false

            val totalSize = recycleBinManager.getRecycleBinSizeText(context)
            mainHandler.post(StatusPostRunnable(viewModel, totalSize, 0))

            isCleaning.value = false

            // ended must be a BooleanState; any other MutableState throws ClassCastException here.
            val booleanState = ended as BooleanState
            booleanState.setValue(true)

            if (!updatePreviews) {
                MainViewModel.updateDeleteSummary(context, list)
            }
            // Chooses the word by count. With totalCount 3, the text is "3 " plus
            // delete_status[1]; with 1 or 0, delete_status[0] is used.
            val s: String = if (totalCount.value > 1) {
                context.resources.getStringArray(R.array.delete_status)[1]
            } else {
                context.resources.getStringArray(R.array.delete_status)[0]
            }
            // The text is built before resetCounters zeroes totalCount, so it keeps the real
            // total.
            val counterText: String = "${totalCount.value} $s"

            resetCounters(totalCount, deletedCount, curWriteDynamicState, isCancelled)

            // A run that was stopped or whose task was removed is not reported as completed.
            if (!isStopped.value) {
                completed.value = true
            }

            try {
                val runnable: Runnable = TrashNotificationRunnable(
                    this,
                    context,
                    type,
                    completedState,
                    counterText,
                    deletedCount
                )
                // Posting to the main looper runs the notification update on the UI thread after
                // the current main-thread work finishes.
                Handler(Looper.getMainLooper()).post(runnable)

                // Passing false leaves the service's notification showing while it leaves the
                // foreground.
                stopForeground(false)
                stopSelf()
                stopService(Intent(this, MoveToTrashService::class.java))
                isMoving = true
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }
    /** The feature-usage repository ([helper], injected). */
    val notificationRepository: CacheStatsTracker
        get() = helper!!

    /** The recycle-bin repository ([dataSource], injected). */
    val recycleBinRepository: CacheEvictor
        get() = dataSource!!

    /** Registers the connection that receives startTrashMoveDelete ([callback]). */
    @JvmName("assignCallback")
    fun setCallback(connection: TrashServiceConnection?) {
        callback = connection
    }

    companion object {
        /**
         * True once the service has entered the foreground; while it stays true, later starts skip
         * notification setup.
         */
        val isForeground: MutableStateFlow<Boolean> = MutableStateFlow(false)
        /**
         * Cleared by finishMove. isRunning and trashInProgress return this same flow object.
         */
        val isCleaning: MutableStateFlow<Boolean> = MutableStateFlow(false)
        /**
         * Set by onDestroy and onTaskRemoved, and cleared when a new foreground start begins.
         */
        val isStopped: MutableStateFlow<Boolean> = MutableStateFlow(false)

        // Static-like member variables (within companion object)
        var isMoving: Boolean = false

        /**
         * Lives in the companion so callers without a service instance can zero the same flows
         * that finishMove resets.
         */
        fun resetCounters(
            n: MutableStateFlow<Int>,
            dataStore: MutableStateFlow<Int>,
            jsonObject: MutableStateFlow<Boolean>,
            deletionProgress: MutableStateFlow<Boolean>
        ) {
            n.value = 0 // Reset totalCount
            dataStore.value = 0 // Reset deletedCount
            jsonObject.value = false // Reset curWriteDynamicState
            deletionProgress.value = false // Reset isCancelled
        }


        /** [isCleaning] under the name the scan tiles check before starting a scan. */
        val isRunning: MutableStateFlow<Boolean> get() = isCleaning

        /** [isCleaning] under the name the video screen resets. */
        val trashInProgress: MutableStateFlow<Boolean> get() = isCleaning

        /** [isForeground] under the name the final notification clears: the service has left the foreground. */
        val isMoveInProgress: MutableStateFlow<Boolean> get() = isForeground

        /** [isMoving] under the name the group comparators read. */
        val is_moving: Boolean get() = isMoving

        /** Sets [isMoving]: true while a move may still finish ([finishMove] runs once per move). */
        @JvmName("assignMoving")
        fun setMoving(moving: Boolean) {
            isMoving = moving
        }

        /** [MoveToTrashService.loadItems] on [service]: true once the file was copied to the bin and recorded. */
        suspend fun loadItems(
            service: MoveToTrashService,
            cr: ContentResolver?,
            file: AllFileDetailsData?,
            localePrefix: String?,
            context: Context?,
            items: ArrayList<AllFileDetailsData>?,
            uri: Uri?
        ): Boolean = service.loadItems(
            service, cr!!, file!!, localePrefix!!, context!!, items ?: ArrayList(), uri
        ) == true

        /** [MoveToTrashService.markFirstTimeCleaned] on [service]. */
        @JvmStatic
        suspend fun markFirstTimeCleaned(
            service: MoveToTrashService,
            featureType: FeatureType?,
            featureId: Long,
            includesPrivate: Boolean,
            appPrefs: AppPreferences?,
            context: Context?
        ) = service.markFirstTimeCleaned(featureType!!, featureId, includesPrivate, appPrefs!!, context!!)

        /**
         * Sorts result groups by the screen's sort order ([MoveToTrashService.sortItems]); the
         * group comparators work on the elements as they are at run time.
         */
        @Suppress("UNCHECKED_CAST")
        fun sortItems(
            service: MoveToTrashService,
            groups: ArrayList<MainClass>,
            sortState: MutableStateFlow<Pair<SelectionLimitType, Boolean>>
        ) = service.sortItems(service, groups as ArrayList<AllFileDetailsData>, sortState)

    }
}
