package app.media2

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.listeners.AppUpdateSuccessListener
import app.settings.ui.FlowAction
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Asks Play for the current update info and passes a successful result to FlowAction.
 */
class AppUpdateCheck(
    private val activity: Activity,
    private val viewModel: UpdateViewModel,
    private val updateState: MutableState<Boolean>
) {

    fun run(): Task<AppUpdateInfo> {
        // Creates instance of the manager
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)

        // Returns a task that resolves to the current update info
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.getAppUpdateInfo()

        val action: FlowAction = FlowAction(viewModel, activity, updateState, appUpdateManager)

        // Hands the update info to the action once it arrives
        return appUpdateInfoTask.addOnSuccessListener(AppUpdateSuccessListener(action, 5))
    }
}
