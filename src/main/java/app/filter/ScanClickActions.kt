package app.filter

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.settings.ui.DispatchingLambda
import app.ui3.AppUtils
import runtime.uncheckedCast

/**
 * [ScanClickAction] for the home screen's typed dialog flags: the Tiramisu permission dialog, the
 * storage permission dialog and the "send the user to the app settings" flag.
 */
fun ScanClickAction(
    viewModel: MainViewModel,
    context: Context,
    onNavigate: DispatchingLambda,
    isToShowTiramisuPermissionDialog: MutableState<Boolean>,
    isToShowStoragePermissionDialog: MutableState<Boolean>,
    permissionLauncher: activity.PermissionLauncher,
    shouldDirectUserToApplicationSettings: MutableState<Boolean>,
    caseIndex: Int,
): ScanClickAction = ScanClickAction(
    viewModel, context, onNavigate, uncheckedCast<runtime.StateHolder>(isToShowTiramisuPermissionDialog),
    uncheckedCast<runtime.StateHolder>(isToShowStoragePermissionDialog), permissionLauncher,
    uncheckedCast<runtime.StateHolder>(shouldDirectUserToApplicationSettings), caseIndex,
)

/**
 * AppUtils.requestStoragePermission under the argument names the scan options use: shows the
 * storage permission dialog, sends the user to the app settings after a permanent denial, or
 * asks for the permission through [permissionLauncher].
 */
fun AppUtils.requestStoragePermission(
    isToShowStoragePermissionDialog: MutableState<Any?>,
    shouldDirectUserToApplicationSettings: Boolean,
    context: Context,
    permissionLauncher: activity.PermissionLauncher?,
) = requestStoragePermission(
    isToShowPermissionDialog = uncheckedCast(isToShowStoragePermissionDialog),
    isPermissionDeniedPermanently = shouldDirectUserToApplicationSettings,
    context = context,
    permissionLauncher = permissionLauncher,
)
