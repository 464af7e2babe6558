/*
 * Gathers several click and callback handlers into one no-argument function object: invoke picks
 * its work by branch and casts the three Any? slots to the types that branch needs. Branches 0 and
 * 1 drive the rate-us and more-apps flows. Branch 2 moves a work item to the foreground and
 * notifies SystemForegroundService. Branch 3 and the fallback pass the selected list item to an
 * action. A slot holding the wrong type fails only when invoke runs, with a ClassCastException.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import app.settings.ui.ContextAction
import app.settings.ui.DialogType
import app.ui3.AppPreferences
import app.ui3.AppUtils
import app.media2.MainViewModel
import app.media2.UpdateViewModel
import app.ads.AdManager
import app.iter.ListItemSelection
import app.iter.currentIndex
import app.permission.launch
import app.launcher.PermissionLauncher
import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID
import L2.f

/**
 * Used directly for branch 0 and for branch 3 and above; values must sit in primary, secondary and
 * extra in the order the chosen branch casts them.
 */
class ClickActions(
    private val context: Context,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?,
    private val branch: Int
) : () -> Any? {
    /**
     * Maps to primary = prefs, secondary = launcher, extra = activity, branch 1.
     */
    constructor(activity: Activity, context: Context, prefs: AppPreferences, launcher: PermissionLauncher) : this(
        context, prefs, launcher, activity, 1,
    )
    /**
     * Maps to primary = updater, secondary = id, extra = notification, branch 2.
     */
    constructor(updater: V2.o_2, id: UUID, notification: ForegroundInfo, context: Context) : this(
        context, updater, id, notification, 2,
    )
    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                val context = context
                val prefs = primary as AppPreferences
                val model = secondary as UpdateViewModel
                val activity = this.extra as Activity
                AppUtils.logAnalyticsEvent(context, "RateUs_Happy_Btn_Clk", null)
                // The routine runs in a fresh main-dispatcher scope, so invoke returns before its
                // preference writes take place.
                CoroutineScope(Dispatchers.Main).launch {
                    happyClickRoutine(prefs, context, model, activity)
                }
                Unit
            }
            1 -> {
                val context = extra as Activity
                val context2 = this.context
                val prefs = primary as AppPreferences
                val activityLauncher = secondary as PermissionLauncher
                AppUtils.logAnalyticsEvent(context2, "Settings_OurApps_Clk", null)
                // No ad is shown when the remove-ads flag is set or ads are disabled; otherwise
                // the shared AdManager is created with argument 2 on first use.
                if (!AppPreferences.Companion.isRemoveAdsAll(context)) {
                    if (AdManager.adsEnabled) {
                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager(2)
                        }
                        val adManager = AdManager.instance!!
                        adManager.showAd(context)
                    }
                }
                // initPreferences has to run first, because the next line reads prefs.prefs with
                // !!.
                prefs.initPreferences(context2)
                val sharedPreferences = prefs.prefs!!
                sharedPreferences.edit().putBoolean("IsMoreAppsClickedForPdf", true)
                    .apply()
                val dialogType = DialogType.MORE_APPS
                MainViewModel.isAppFirstLaunch.value = false
                // The static dialog type is set before the launch, so it is already in place when
                // FullScreenDialogsActivity starts.
                FullScreenDialogsActivity.activeDialog = dialogType
                activityLauncher.launch(Intent(context2, FullScreenDialogsActivity::class.java))
                Unit
            }
            2 -> {
                val updater = primary as V2.o_2
                val uuid = secondary as UUID
                val notification = extra as ForegroundInfo
                val workSpecId = uuid.toString()
                // A null result, or a true A.i_2.b on its b field, raises IllegalStateException,
                // and nothing below runs.
                val workSpec = updater.c.h(workSpecId)
                if (workSpec == null || A.i_2.b(workSpec.b)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Move the enqueued work to the foreground under the processor's lock
                val processor = updater.b
                // Under processor.k, the entry leaves processor.g and enters processor.f as one
                // step. The wake lock is created and acquired only while processor.a is still
                // null.
                synchronized(processor.k) {
                    L2.y_2.e().f(androidx.work.Logger.tagWithPrefix("Processor"), "Moving WorkSpec ($workSpecId) to the foreground")
                    val wrapper = processor.g.remove(workSpecId) as M2.G_2?
                    if (wrapper != null) {
                        if (processor.a == null) {
                            val wakeLock = V2.k_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(workSpecId, wrapper)
                        val startIntent = T2.a_2.a(processor.b, x4.a_2.F(wrapper.a), notification)
                        ContextCompat.startForegroundService(processor.b, startIntent)
                    }
                }
                // After the lock is released, an ACTION_NOTIFY intent carries the notification id,
                // service type, notification and the a and b parts of x4.a_2.F's result to
                // SystemForegroundService.
                val generationalId = x4.a_2.F(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", notification.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notification.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", notification.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                null
            }
            3 -> {
                val context = context
                val selectionSideEffects = primary as ContextAction
                val itemSelection = extra as ListItemSelection
                AppUtils.logAnalyticsEvent(context, "Preview_OpenWith_Click", null)
                // Throws IndexOutOfBoundsException when currentIndex falls outside the list.
                // Branch 3 and the else path differ only in the type that primary is cast to.
                selectionSideEffects.invoke((secondary as List<*>).get(itemSelection.currentIndex()))
                Unit
            }
            else -> {
                val context = context
                @Suppress("UNCHECKED_CAST")
                val selectionSideEffects = primary as (Any?) -> Any?
                val itemSelection = extra as ListItemSelection
                AppUtils.logAnalyticsEvent(context, "Preview_OpenWith_Click", null)
                selectionSideEffects.invoke((secondary as List<*>).get(itemSelection.currentIndex()))
                Unit
            }
        }
    }
}
