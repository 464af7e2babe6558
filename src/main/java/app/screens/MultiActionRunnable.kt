/*
 * Wraps one of six callback actions in a () -> Any? object. Three untyped slots hold the inputs,
 * and an integer picks the branch in invoke, which casts the slots back to the types that branch
 * needs. A slot holding the wrong type for its variant fails with ClassCastException only when
 * invoked, not at construction. The three-argument constructor fixes variant 4. The four-argument
 * one takes any variant, and every value outside 0 to 4 takes the last branch, which alone returns
 * null.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.UpdaterFields
import app.ads.AdManager
import app.data.AppData
import app.data.AppDataRepository
import app.item.RecycleBinFile
import app.ui3.AppPreferences
import app.util.CommonUtils
import app.util.PurchaseState
import app.viewmodel.RecycleBinSelectionTask
import app.media2.RecycleBinViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Several click actions share this class; variant selects which one runs.
class MultiActionRunnable : () -> Any? {
    private val variant: Int
    private val secondArg: Any?
    private val firstArg: Any?
    private val thirdArg: Any?

    constructor(activity: Activity, preferences: AppPreferences, onSettingClick: (Any) -> Unit) {
        variant = 4
        secondArg = activity
        firstArg = preferences
        thirdArg = onSettingClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val purchasesResult = firstArg as State<*>
                val onResult = thirdArg as (Any) -> Unit
                // The call below runs only when the purchase state equals PurchaseState.FAIL,
                // while onResult(false) runs in every case.
                if (purchasesResult.value == PurchaseState.FAIL) {
                    com.bumptech.glide.c_2.j0(secondArg as Activity)
                }
                onResult(false)
                return Unit
            }
            1 -> {
                val context = firstArg as Context
                val appData = secondArg as AppData
                val onDismissRequest = thirdArg as (Any) -> Unit
                CommonUtils.logAnalyticsEvent(context, "PlayStoreRedirect_Dialog_YES_Click", null)
                AppDataRepository.redirectToStore(context, 0, appData.packageName)
                onDismissRequest(false)
                return Unit
            }
            2 -> {
                val recycleBinFile = firstArg as RecycleBinFile
                val recycleBinActivityViewModel = secondArg as RecycleBinViewModel
                val context = thirdArg as Context?
                val selectedState: MutableState<Boolean> = recycleBinFile.isSelected
                // The flag is flipped in place first, so the state change shows at once. The new
                // value is then read back and given to RecycleBinSelectionTask, which runs on
                // Dispatchers.IO in the view model's scope and is cancelled together with that
                // view model.
                selectedState.value = !selectedState.value
                val isSelected = selectedState.value
                recycleBinActivityViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = RecycleBinSelectionTask(isSelected, recycleBinFile, recycleBinActivityViewModel, context)
                )
                return Unit
            }
            3 -> {
                val excludeFileValueList = firstArg as Array<String>
                val selectedOption = secondArg as String
                (thirdArg as (Int, Boolean) -> Unit)(excludeFileValueList.indexOf(selectedOption), true)
                return Unit
            }
            4 -> {
                val activity = secondArg as Activity
                val preferences = firstArg as AppPreferences
                val onSettingClick = thirdArg as (Any) -> Unit
                CommonUtils.logAnalyticsEvent(activity, "Main_Setting_Click", null)

                // The ad dialog is shown only when banner ads are not stopped for the session and
                // ads are enabled. The AdManager instance is created once on first need and
                // reused. Navigation to the settings screen happens whether or not an ad is shown.
                if (!preferences.isStopBannerSessionAds(activity) && AdManager.adsEnabled) {
                    if (AdManager.instance == null) {
                        AdManager.instance = AdManager(2)
                    }

                    AdManager.instance!!.showDialog(activity)
                }
                onSettingClick("SettingScreenID")
                return Unit
            }
            else -> {
                val progressUpdater = firstArg as WorkProgressUpdater
                val id = secondArg as UUID
                val workSpecId = id.toString()
                val data = thirdArg as Data
                Logger.get().debug(UpdaterFields.progressTag(), "Updating progress for $id ($data)")
                // The work spec lookup and the progress insert share one transaction, so the
                // RUNNING check and the insert see the same row. Progress for work in any other
                // state is logged and dropped. A missing work spec throws IllegalStateException,
                // which is logged and rethrown like any other failure.
                val workDatabase = progressUpdater.mWorkDatabase
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        workDatabase.workProgressDao().insert(WorkProgress(workSpecId, data))
                    } else {
                        Logger.get().warning(
                            UpdaterFields.progressTag(),
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                        )
                    }
                    // This is reached for the ignored case too, so that path still commits. A
                    // throwable skips this line, and endTransaction in finally then ends the
                    // transaction without committing it.
                    workDatabase.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get().error(UpdaterFields.progressTag(), "Error updating Worker progress", e)
                    throw e
                } finally {
                    workDatabase.endTransaction()
                }
                return null
            }
        }
    }

    constructor(firstArg: Any?, variant: Int, secondArg: Any?, thirdArg: Any?) {
        this.variant = variant
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }
}
