package app.media2

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.ui3.AppPreferences
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class UpdateViewModel : ViewModel() {

    /**
     * Read once from AppPreferences.instance when the view model is built.
     */
    @JvmField
    val manager: AppPreferences = AppPreferences.instance

    @JvmField
    val showDialogFlow = MutableStateFlow(false)

    @JvmField
    val showDialogStateFlow: StateFlow<Boolean> = showDialogFlow.asStateFlow()

    /** Decides whether the Play in-app review may be requested now. */
    inner class ReviewHelper {
        /** True when the in-app review was asked for (IsInAppReviewShow) and ads were not removed. */
        fun checkReview(activity: Activity): Boolean =
            manager.isInAppReviewShow(activity) && !manager.isRemoveAdsAll(activity)
    }

    /** The preferences the update flow reads and writes ([manager]). */
    val preferences: AppPreferences
        get() = manager

    /** The in-app review check the review step (DispatchRunnable kind 6) asks. */
    @JvmField
    val reviewHelper = ReviewHelper()

    companion object {
        // Nullable and never assigned in this class.
        @JvmField
        var instance: UpdateViewModel? = null
    }

    /**
     * Runs on Main, so the update check and its listener are set up on the main thread whichever
     * dispatcher the caller uses.
     */
    suspend fun checkForUpdate(
        activity: Activity,
        updateState: MutableState<Boolean>
    ): Task<AppUpdateInfo> {

        return withContext(Dispatchers.Main) {
            AppUpdateCheck(activity, this@UpdateViewModel, updateState).run()
        }
    }
}
