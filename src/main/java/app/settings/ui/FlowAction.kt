/*
 * Dispatches on a flag to one of six callbacks: the notification-permission result, the settings
 * restart, a force-update check, the terms choice, the permission-denied handling and the Play
 * in-app update flow. The four untyped slots are cast differently for each flag, so a slot holding
 * the wrong type fails only when invoke runs. The typed secondary constructors put their arguments
 * into the exact slots that flags 2 and 5 cast. Flag 5 keeps its bookkeeping in AppPreferences and
 * reads, and on one path clears, the static MainFinalActivity.adsEnabled.
 */
package app.settings.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import app.ads.AdManager
import app.media2.ImmediateUpdateOptions
import app.media2.MainViewModel
import app.media2.UpdateViewModel
import app.nav.NavBackStackEntry
import app.nav.NavControllerState
import app.nav.NavDestination
import app.permission.ActivityPermissionChecker
import app.permission.PermissionLauncher
import app.permission.launch
import androidx.compose.runtime.MutableState as StateHolder
import app.ui2.UiHelper
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Callback chosen by flag; the four slots hold whatever that callback works on.
class FlowAction(
    val inAppUpdateManager: Any?,
    val updateViewModel: Any?,
    val activity: Any?,
    val context: Any?,
    val flag: Int,
) : (Any?) -> Any {

    /**
     * The marker argument is never read; the other arguments land in the slots of the same name,
     * only with flag passed first.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        flag: Int,
        inAppUpdateManager: Any?,
        updateViewModel: Any?,
        context: Any?,
        activity: Any?,
        marker: Boolean
    ) : this(
        inAppUpdateManager,
        updateViewModel,
        activity,
        context,
        flag
    )

    /**
     * Fills the slots for flag 2: the dialog state goes into inAppUpdateManager, the scope into
     * updateViewModel and the view model into context, which matches the casts in that branch.
     */
    constructor(
        coroutineScope: CoroutineScope,
        activity: Activity,
        updateViewModel: UpdateViewModel,
        forceUpdateDialog: StateHolder<Boolean>
    ) : this(
        forceUpdateDialog,
        coroutineScope,
        activity,
        updateViewModel,
        2
    )

    /**
     * Fills the slots for flag 5: the dialog state goes into inAppUpdateManager and the
     * AppUpdateManager into context, which matches the casts in that branch.
     */
    constructor(
        updateViewModel: UpdateViewModel,
        activity: Activity,
        forceUpdateDialog: StateHolder<Boolean>,
        appUpdateManager: AppUpdateManager
    ) : this(
        forceUpdateDialog,
        updateViewModel,
        activity,
        appUpdateManager,
        5
    )

    /**
     * Any flag outside 0 to 5 reaches error and throws IllegalStateException.
     */
    override fun invoke(p1: Any?): Any {
        when (flag) {
            0 -> {
                val isGranted = p1 as Boolean
                val isCanAsk = inAppUpdateManager as StateHolder<Boolean>
                val askNotificationPermission = updateViewModel as PermissionLauncher
                val permission = activity as String
                val appContext = context as Context

                // Acts only on API 33 or later and only when p1 is true. In that case isCanAsk
                // decides between launching the request again for the permission string held in
                // activity and opening the app's settings.
                if (isGranted && ComposeViewHelpers.isApi33OrLater()) {
                    if (isCanAsk.value) {
                        askNotificationPermission.launch(permission)
                    } else {
                        UiHelper.openAppSettings(appContext)
                    }
                }
                return Unit
            }
            1 -> {
                val openSettings = p1 as Boolean
                val dialogsActivity = inAppUpdateManager as FullScreenDialogsActivity
                val sh = updateViewModel as AppPreferences
                val mainActivityViewModel = context as MainViewModel
                val language = activity as String
                // Both the stored language choice and the passed language must differ from "ar" to
                // reopen MainFinalActivity with the ACTION_OPEN_SETTINGS action. Otherwise the app
                // restarts from SplashActivity. Both paths use NEW_TASK with CLEAR_TOP.
                if (openSettings) {
                    if (!sh.getSelectLanguage(dialogsActivity)
                            .equals(
                                "ar"
                            ) && !language.equals("ar")
                    ) {
                        dialogsActivity.finish()
                        val intent = Intent(
                            dialogsActivity,
                            MainFinalActivity::class.java
                        )
                        intent.action = "ACTION_OPEN_SETTINGS"
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        dialogsActivity.startActivity(intent)
                    } else {
                        dialogsActivity.finish()
                        dialogsActivity.startActivity(
                            Intent(
                                dialogsActivity,
                                SplashActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                        )
                    }
                    // Runs after either restart path: the next ad is marked to be skipped and
                    // media and photo items are reloaded. A false p1 only finishes the dialog
                    // activity.
                    AdManager.skipNextAd = true
                    mainActivityViewModel.loadMediaItems(dialogsActivity)
                    mainActivityViewModel.loadPhotoItems(dialogsActivity)
                } else {
                    dialogsActivity.finish()
                }
                return Unit
            }
            2 -> {
                val scope = updateViewModel as CoroutineScope
                val viewModel = context as UpdateViewModel?
                val forceUpdateDialog = inAppUpdateManager as StateHolder<Boolean>
                // The check runs in ForceUpdateCheckCoroutine on the given scope; invoke returns
                // an UpdateCheckEffectResult at once without waiting for it.
                scope.launch(
                    block = ForceUpdateCheckCoroutine(activity as Activity, viewModel, forceUpdateDialog)
                )
                return UpdateCheckEffectResult()
            }
            3 -> {
                val isTermsAccepted = p1 as Boolean
                val onOptionSelected = inAppUpdateManager as (Any?) -> Any?
                val radioOptions = updateViewModel as List<*>
                val sh = activity as AppPreferences
                val appContext = context as Context

                // radioOptions needs at least two entries, or the index throws. Acceptance selects
                // entry 1 and stores false; refusal selects entry 0 and stores true.
                if (isTermsAccepted) {
                    onOptionSelected.invoke(radioOptions[1])
                    sh.setTermsAndPrivacy(appContext, false)
                } else {
                    onOptionSelected.invoke(radioOptions[0])
                    sh.setTermsAndPrivacy(appContext, true)
                }

                return Unit
            }
            4 -> {
                val permissionGranted = p1 as Boolean
                val isCanAsk = inAppUpdateManager as StateHolder<Boolean>
                val appContext = context as Context
                val afterGrantNotiPermission = activity as StateHolder<Boolean>

                // On a denial under API 33 or later, isCanAsk records whether a rationale may
                // still be shown. It is false when updateViewModel holds no activity. When it is
                // false, the app settings open instead.
                if (!permissionGranted && ComposeViewHelpers.isApi33OrLater()) {
                    val activityInstance = updateViewModel as Activity?

                    isCanAsk.value = activityInstance != null &&
                        ActivityPermissionChecker.shouldShowRationale(
                            activityInstance,
                            Manifest.permission.POST_NOTIFICATIONS
                        )

                    if (!isCanAsk.value) {
                        UiHelper.openAppSettings(appContext)
                    }
                }

                // Set on every call, whether the permission was granted, refused or sent to the
                // settings screen.
                afterGrantNotiPermission.value = true

                return Unit
            }
            5 -> {
                val appUpdateManager = context as AppUpdateManager
                val inAppUpdateInfo = p1 as AppUpdateInfo
                val viewModel = updateViewModel as UpdateViewModel
                val hostActivity = activity as Activity
                val maxVersionCodeOfDevice =
                    viewModel.preferences.getInAppUpdateMaxVersionCodeOfDevice(hostActivity)
                val availableVersionCode = inAppUpdateInfo.availableVersionCode()
                val preferences = viewModel.preferences
                // Keeps the highest available version code seen so far. For example, a stored 30
                // with 31 available writes 31, while 29 available leaves 30.
                if (maxVersionCodeOfDevice < availableVersionCode) {
                    val newMaxVersionCode = inAppUpdateInfo.availableVersionCode()
                    preferences.loadPreferences(hostActivity)
                    // Each direct edit follows loadPreferences, since sharedPreferences is
                    // nullable and the !! throws on null.
                    preferences.sharedPreferences!!.edit()
                        .putInt("InAppUpdateMaxVersionCodeOfDevice", newMaxVersionCode).apply()
                }

                // Everything below runs only while the static adsEnabled is true.
                if (MainFinalActivity.adsEnabled) {

                    val deviceVersionCode =
                        preferences.getInAppUpdateMaxVersionCodeOfDevice(hostActivity)

                    // A stored maximum above 28 enters the force-update checks; otherwise the
                    // launch count is reset to 1 at the end.
                    if (28 < deviceVersionCode) {
                        preferences.loadPreferences(hostActivity)
                        val minForceCustomVersionCode =
                            if (preferences.sharedPreferences!!.contains("MinForceCustomVersionCode"))
                                // A missing key reads as 1, which is not above 28, so the normal
                                // update path follows.
                                preferences.sharedPreferences!!.getInt("MinForceCustomVersionCode", 1)
                            else 1

                        // A minimum above 28 shows the forced-update dialog through the state held
                        // in inAppUpdateManager and resets the launch count, without starting the
                        // Play flow.
                        if (28 < minForceCustomVersionCode) {

                            preferences.setInAppUpdateLaunchCount(hostActivity, 1)

                            (inAppUpdateManager as StateHolder<Boolean>)
                                .value = true

                        } else {

                            // Cleared here, so a later flag-5 call stops after storing the version
                            // code while the flag stays false.
                            MainFinalActivity.adsEnabled = false
                            // The launch count climbs by one per call until it reaches 4. A stored
                            // latest code of 28 or less is replaced by 28, and the count is reset
                            // to 1.
                            if (28 < preferences
                                    .getInAppUpdateLatestVersionCode(hostActivity)
                            ) {
                                if (preferences.getInAppUpdateLaunchCount(hostActivity) < 4) {
                                    val newCount = (
                                            preferences.getInAppUpdateLaunchCount(hostActivity) + 1
                                            )
                                    preferences.setInAppUpdateLaunchCount(hostActivity, newCount)
                                }
                            } else {
                                preferences.loadPreferences(hostActivity)
                                preferences.sharedPreferences!!.edit()
                                    .putInt("InAppUpdateLatestVersionCode", 28).apply()
                                preferences.setInAppUpdateLaunchCount(hostActivity, 1)
                            }

                            if (inAppUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                                28 < inAppUpdateInfo.availableVersionCode()) {

                                // An available code newer than the stored latest restarts the
                                // cycle with count 1, so the update flow starts at once for a new
                                // version.
                                if (preferences
                                        .getInAppUpdateLatestVersionCode(hostActivity)
                                    < inAppUpdateInfo.availableVersionCode()) {
                                    val latestVersionCode = inAppUpdateInfo.availableVersionCode()
                                    preferences.loadPreferences(hostActivity)
                                    preferences.sharedPreferences!!.edit()
                                        .putInt("InAppUpdateLatestVersionCode", latestVersionCode).apply()
                                    preferences.setInAppUpdateLaunchCount(hostActivity, 1)
                                }

                                // Trace with an unchanged version: on later calls the count goes
                                // from 1 to 2 and from 2 to 3 without a flow. Going from 3 to 4
                                // starts the flow, and the count becomes 5, so no later call sees
                                // 1 or 4 until a newer version resets it.
                                if (preferences
                                        .getInAppUpdateLaunchCount(hostActivity) == 1
                                    || preferences
                                        .getInAppUpdateLaunchCount(hostActivity) == 4) {
                                    if (preferences
                                            .getInAppUpdateLaunchCount(hostActivity) == 4) {
                                        preferences
                                            .setInAppUpdateLaunchCount(hostActivity, 5)
                                    }

                                    try {
                                        // Starts an immediate update whose result returns to
                                        // hostActivity under request code 1231. A
                                        // SendIntentException is only printed.
                                        appUpdateManager
                                            .startUpdateFlowForResult(
                                                inAppUpdateInfo,
                                                hostActivity,
                                                ImmediateUpdateOptions(),
                                                1231
                                            )
                                    } catch (e: IntentSender.SendIntentException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    } else {

                        // A stored maximum of 28 or less only resets the launch count.
                        preferences
                            .setInAppUpdateLaunchCount(hostActivity, 1)
                    }
                }
                return Unit
            }
            else -> error("no FlowAction of flag $flag")
        }
    }
}
