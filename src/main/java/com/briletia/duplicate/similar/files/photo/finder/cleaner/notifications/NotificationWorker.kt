/*
 * WorkManager worker that runs notification work off the main thread and picks which reminders to
 * show from per-feature usage records. doWork hands control to AppUtils.runNotificationWork, while
 * processNotifications checks the Day 1 notification, guarded by two preference flags, before the
 * 10-day recurring reminder. Each path builds and shows a notification, writes a Crashlytics log
 * line and an analytics event, and stores state (preference flags or per-feature timestamps) so
 * the same reminder is not shown again on the next run.
 */
package com.briletia.duplicate.similar.files.photo.finder.cleaner.notifications

import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui3.AppPreferences
import app.ui3.AppUtils
import app.photo.ui.ComposeUtils
import display.showNotification
import factory.buildNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.item.FeatureType
import app.item.FeatureUsage
import model.RecurringFeatureType
import notification.NotificationType
import app.cache.stats.CacheStatsTracker
import java.util.Date
import java.util.concurrent.TimeUnit

@Keep
class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    val appContext: Context = context

    /**
     * Work runs on Dispatchers.Default, and the worker's Result is whatever
     * AppUtils.runNotificationWork returns for the app context and this worker.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        AppUtils.runNotificationWork(appContext, this@NotificationWorker)
    }

    suspend fun processNotifications(context: Context, perFeatureRepository: CacheStatsTracker) {
        val now = Date()
        val prefs = AppPreferences.instance

        // Fetch all feature usage
        val featureUsageList = perFeatureRepository.getFeatureUsage()

        // 1️⃣ Day 1 Notification
        if (!prefs.isDay1NotificationFired(context) && prefs.isFirstTimeCleanedForDay1(context)) {
            // Runs only while the Day 1 flag is unset and the first-clean flag is set; once the
            // notification shows, setDay1NotificationFired closes this branch for later runs.
            showDay1Notification(context, perFeatureRepository, prefs)
        }

        // 2️⃣ 10-day Recurring Reminder
        showRecurringReminder(context, featureUsageList, perFeatureRepository, prefs)
    }

    suspend fun showDay1Notification(context: Context, perFeatureRepository: CacheStatsTracker,prefs: AppPreferences) {
        try {
            val oneDayFeatureUsage = perFeatureRepository.getFeatureUsage()
                .filter { !it.day1NotificationSent && it.deletePermanent }
                .sortedBy { it.deletePermanent }

            // If the filtered list is empty, first() throws NoSuchElementException, which the
            // catch below prints and swallows; a zero size shows nothing and sets no flags, so the
            // check repeats on the next run.
            if (oneDayFeatureUsage.first().lastDeletedSizeInBytes != 0L) {
                // Show notification
                showNotification(
                    context,
                    buildNotification(
                        FeatureType.NONE,
                        oneDayFeatureUsage.first().lastDeletedSizeInBytes,
                        NotificationType.DAY_1,
                        context,
                        prefs
                    )
                )
                FirebaseCrashlytics.getInstance().log("Notification Shown:: Type: DAY_1")

                // ⬇️ MARK IT AS SENT HERE
                prefs.setDay1NotificationFired(context)

                ComposeUtils.logAnalyticsEvent(context,"Day1_noti_shown",null)

                prefs.setDay1NotiClicked(context, true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun showRecurringReminder(
        context: Context,
        featureUsageList: List<FeatureUsage>,
        perFeatureRepository: CacheStatsTracker,
        prefs: AppPreferences
    ) {
        val now = Date()
        // Ten days is 864,000,000 ms, and a record with no lastRecurringNotificationSent counts as
        // sent at epoch 0, so only its scan age decides. Example: a scan 11 days ago with a last
        // send 9 days ago is excluded.
        val tenDaysInMillis = TimeUnit.DAYS.toMillis(10)

        // Pick a random recurring feature type
        val recurringFeatureType = RecurringFeatureType.entries.random()

        // Filter feature usage entries eligible for 10-day reminder
        val eligibleFeatures = featureUsageList.filter { usage ->
            val lastSent = usage.lastRecurringNotificationSent?.time ?: 0L
            val lastScan = usage.lastScanTimestamp.time
            val notSentRecently = now.time - lastSent >= tenDaysInMillis
            val scanOlderThan10Days = now.time - lastScan >= tenDaysInMillis
            scanOlderThan10Days && notSentRecently
        }

        // With no eligible record, nothing is shown and no timestamps change.
        if (eligibleFeatures.isEmpty()) return

        // Send notification
        showNotification(
            context,
            buildNotification(
                recurringFeatureType.toFeatureType(),
                0L,
                NotificationType.RECURRING_10_DAYS,
                context,
                prefs
            )
        )

        // Mark every feature as notified
        featureUsageList.forEach { usage ->
            perFeatureRepository.updateLastRecurringNotificationSent(usage.featureType, now)
        }
        FirebaseCrashlytics.getInstance().log("Notification Shown:: Type: DAY_10")
        ComposeUtils.logAnalyticsEvent(context,"Day10_remind_noti_shown", null)
    }
}
