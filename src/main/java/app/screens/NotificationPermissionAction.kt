/*
 * Turns a yes or no answer into an optional permission prompt plus a reset of the dialog's Compose
 * state. It writes four MutableState holders that the dialog composable reads.
 */
package app.screens

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.common.isNotificationPermissionRequired
import app.ui2.UiHelper
import runtime.uncheckedCast

/**
 * The answer to the recycle bin's notification-permission dialog: on OK, when the permission is
 * needed and not granted yet, the system prompt is launched through [launcher]. On either answer
 * the dialog closes ([showDialog]), its texts are cleared, and [afterGrantNotiPermission] records
 * that the question was asked.
 */
class NotificationPermissionAction(
    private val context: Context,
    private val dialogTitleState: MutableState<*>,
    private val dialogDescriptionState: MutableState<*>,
    private val afterGrantNotiPermission: MutableState<*>,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val showDialog: MutableState<*>,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // The launch needs all three checks to pass: a false answer, a version that needs no
        // runtime permission, or an existing grant each skips it.
        if (confirmed && isNotificationPermissionRequired() && !UiHelper.hasNotificationPermission(context)) {
            launcher.launch("android.permission.POST_NOTIFICATIONS")
        }
        // The states are typed MutableState<*>, so each one is cast before it is written. These
        // writes also run after a launch, because launch only starts the prompt and does not wait
        // for it.
        uncheckedCast<MutableState<Any?>>(showDialog).value = false
        uncheckedCast<MutableState<Any?>>(dialogTitleState).value = ""
        uncheckedCast<MutableState<Any?>>(dialogDescriptionState).value = ""
        uncheckedCast<MutableState<Any?>>(afterGrantNotiPermission).value = true
    }
}
