/*
 * Runs one of four jobs picked by kind, using four untyped values that run() casts to the types
 * that kind expects. Kind 0 hands an event to the transport DefaultScheduler. Kind 1 cancels a
 * work id on each given scheduler and then schedules again from the configuration and
 * WorkDatabase. Kinds 2 and 3 post a progress notification for DeletePermanentlyService or
 * RestoreService that opens SplashActivity when tapped. Because the slots are untyped, a value of
 * the wrong type only fails with a cast error when run() executes, and any other kind throws
 * IllegalStateException.
 */
package app.tasks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkDatabase
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.SplashActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import common.WorkGenerationalId
import app.observable.MutableFlowValue
import notification.DefaultAppActionBar
import notification.NotificationBuilder
import scheduler.Scheduler
import scheduler.Schedulers
import support.WorkConfiguration
import text.StringUtils

/**
 * Runnable that performs one of several tasks, selected by [kind],
 * using the captured [first]..[fourth] values.
 */
class RestoreNotificationTask : Runnable {
    /**
     * Selects the branch of run(). Only 0 to 3 do work; any other value makes run() throw through
     * error().
     */
    val kind: Int
    /**
     * The four slots change meaning with kind, and run() casts each one. The caller, not the
     * compiler, must put the right type in each slot for the chosen kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        // The constructor takes kind as its last argument, but it is stored first. Keep this in
        // mind when reading call sites, where kind is the fifth value.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The cast to List<Scheduler> in kind 1 cannot check element types. A list that holds
     * something else fails only inside the loop, when an element is used as a Scheduler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 3 have their own branches. The one for any other value (Crashlytics' session
        // start) is left out of the build: see CrashlyticsMirrors.kt.
        when (kind) {
            // Kind 0 expects the slots in this order: scheduler, transport context, callback,
            // event. scheduleNow takes the event last but passes it to schedule before the
            // callback.
            0 -> scheduleNow(
                this.first as DefaultScheduler,
                this.second as TransportContext,
                this.third as TransportScheduleCallback,
                this.fourth as EventInternal
            )
            1 -> {
                // An empty list skips the cancel loop and goes straight to Schedulers.schedule
                // with no schedulers.
                val schedulers = this.first as List<Scheduler>
                // Cancel the work on every scheduler before scheduling again
                for (scheduler in schedulers) {
                    // Only the workSpecId part of the WorkGenerationalId is passed to cancel.
                    scheduler.cancel((this.second as WorkGenerationalId).workSpecId)
                }
                // Rescheduling reaches the same list of schedulers that was just cancelled on, so
                // both steps act on one set.
                Schedulers.schedule(
                    this.third as WorkConfiguration,
                    this.fourth as WorkDatabase,
                    schedulers
                )
            }
            // Kind 2 builds the notification for DeletePermanentlyService. The context in second
            // supplies the strings; the service supplies the application context for the intent,
            // the pending intent, the builder and the notifier.
            2 -> {
                val service = this.first as DeletePermanentlyService
                val context = this.second as Context
                val filesCount = this.third as String
                val totalItems = this.fourth as MutableFlowValue<*>
                // The static prepare call runs before the DefaultAppActionBar instance is created
                // from the same service. Kind 3 keeps the same order.
                DefaultAppActionBar.prepare(service)
                val intent = Intent(service.applicationContext, SplashActivity::class.java)
                val i = 536870912
                // Assigning flags replaces whatever flags the intent already had; it does not
                // combine with them.
                intent.flags = i
                // Kinds 2 and 3 use the same request code 0 and the same SplashActivity intent, so
                // both give a pending intent with the same target.
                val activity = PendingIntent.getActivity(
                    service.applicationContext,
                    0,
                    intent,
                    67108864
                )
                val notifier = DefaultAppActionBar(service)
                val notificationCompatBuilder =
                    NotificationBuilder(service.applicationContext, "restore_trash")
                val title = context.resources.getString(R.string.restoring_files)
                // Every "###" in the restoring_count text is replaced by filesCount. For example,
                // if the text were "### files" and filesCount were "12", the result would be "12
                // files".
                val str = StringUtils.replace(
                    context.resources.getString(R.string.restoring_count),
                    "###",
                    filesCount
                )
                notificationCompatBuilder.setContentTitle(title)
                notificationCompatBuilder.setContentText(str)
                notificationCompatBuilder.priority = 0
                notificationCompatBuilder.setFlag(16, true)
                notificationCompatBuilder.setFlag(2, false)
                notificationCompatBuilder.setFlag(8, true)
                notificationCompatBuilder.contentIntent = activity
                // totalItems.value must be a Number. A null or non-numeric value throws here,
                // before notify is reached, so no notification appears. toInt() truncates: 7.9
                // becomes 7.
                val intValue =
                    (totalItems.value as Number).toInt()
                val intValue2 =
                    (totalItems.value as Number).toInt()
                notificationCompatBuilder.progressMax = intValue
                notificationCompatBuilder.progress = intValue2
                try {
                    notificationCompatBuilder.notification.icon = R.drawable.ic_stat_notify
                } catch (e: Exception) {
                    try {
                        notificationCompatBuilder.notification.icon = R.drawable.ic_stat_notify
                    } catch (e2: Exception) {
                    }
                }
                // Kinds 2 and 3 both use id 23, so whichever runs later replaces the notification
                // posted by the other.
                notifier.notify(23, notificationCompatBuilder.build())
            }
            // Kind 3 repeats kind 2's steps for RestoreService. The differences are that the text
            // comes from notif_restoring and that the icon is written through a notification
            // reference taken before the content setters run.
            3 -> {
                val service = this.first as RestoreService
                val context = this.second as Context
                val filesCount = this.third as String
                val totalItems = this.fourth as MutableFlowValue<*>
                DefaultAppActionBar.prepare(service)
                val intent = Intent(service.applicationContext, SplashActivity::class.java)
                val i = 536870912
                intent.flags = i
                val activity = PendingIntent.getActivity(
                    service.applicationContext,
                    0,
                    intent,
                    67108864
                )
                val notificationCompatBuilder =
                    NotificationBuilder(service.applicationContext, "restore_trash")
                // The builder's notification is read once here and kept. The icon is assigned
                // through this saved reference later, just before build().
                val notification = notificationCompatBuilder.notification
                val notifier = DefaultAppActionBar(service)
                val str = StringUtils.replace(
                    context.resources.getString(R.string.notif_restoring),
                    "###",
                    filesCount
                )
                notificationCompatBuilder.setContentTitle(
                    context.resources.getString(R.string.restoring_files)
                )
                notificationCompatBuilder.setContentText(str)
                notificationCompatBuilder.priority = 0
                notificationCompatBuilder.setFlag(16, true)
                notificationCompatBuilder.setFlag(2, false)
                notificationCompatBuilder.setFlag(8, true)
                notificationCompatBuilder.contentIntent = activity
                val intValue =
                    (totalItems.value as Number).toInt()
                val intValue2 =
                    (totalItems.value as Number).toInt()
                notificationCompatBuilder.progressMax = intValue
                notificationCompatBuilder.progress = intValue2
                try {
                    notification.icon = R.drawable.ic_stat_notify
                } catch (e: Exception) {
                    try {
                        notification.icon = R.drawable.ic_stat_notify
                    } catch (e2: Exception) {
                    }
                }
                notifier.notify(23, notificationCompatBuilder.build())
            }
            else -> error("kind $kind: Crashlytics' session start is not part of this build")
        }
    }

    /** Schedules the event on the transport scheduler; [callback] hears the outcome. */
    private fun scheduleNow(
        scheduler: DefaultScheduler,
        context: TransportContext,
        callback: TransportScheduleCallback,
        event: EventInternal
    ) = scheduler.schedule(context, event, callback)
}
