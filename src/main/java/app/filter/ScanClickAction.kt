/*
 * Handles the result of a permission check for one of nine scan shortcuts, picked by the caseIndex
 * given at construction. On a granted result, every branch reads the running flags of the restore,
 * permanent-delete and move-to-trash services. It then either closes the view model's scan sheet,
 * logs a named analytics event and passes a screen route to onNavigate, or hands the context to
 * c_2.k0. On a denied result it sets the API 33 dialog flag or asks AppUtils to request storage
 * permission through the launcher. Only the event name and route differ between branches.
 */
package app.filter

import activity.PermissionLauncher
import android.content.Context
import app.media2.MainViewModel
import app.settings.ui.DispatchingLambda
import app.ui3.AppUtils
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import runtime.StateHolder

/**
 * The three StateHolder fields are shared with the screen that builds this action; writing to them
 * here is how the permission dialogs get triggered, and the launcher is only used below API 33.
 */
class ScanClickAction(
    val mainActivityViewModel: MainViewModel,
    val context: Context,
    val onNavigate: DispatchingLambda,
    val isToShowTiramisuPermissionDialog: StateHolder,
    val isToShowStoragePermissionDialog: StateHolder,
    val permissionLauncher: PermissionLauncher,
    val shouldDirectUserToApplicationSettings: StateHolder,
    val caseIndex: Int
) : Function1<Boolean, Unit> {

    // Opens the chosen scan screen when storage access is granted and no file service is busy,
    // otherwise asks for the missing permission.
    override fun invoke(isGranted: Boolean) {
        // caseIndex is fixed per instance, so one object always takes the same branch; values 0 to
        // 7 have their own branch, and any other value, negative ones included, falls to else.
        when (caseIndex) {
            // Case 0 opens the image scan, logging Main_Scan_Img_Click and navigating to
            // PhotoScreenID.
            0 -> {
                // isGranted comes from the caller; it is the only input that decides between
                // navigating and asking for permission.
                if (isGranted) {
                    // All three service flags must read false for the scan to open. Each value is
                    // cast to Boolean, so a null or non-Boolean value in any of them throws
                    // instead of being treated as false.
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        // The sheet flag is cleared before onNavigate runs, so the view model
                        // already reports the sheet as hidden when the route is dispatched.
                        mainActivityViewModel.isScanSheetVisible.value = false
                        // Passing null sends the event with no extra parameters.
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Img_Click", null)
                        onNavigate.invoke("PhotoScreenID")
                    } else {
                        // A busy service blocks navigation; the sheet stays as it was and no
                        // analytics event is logged.
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    // Below API 33 the request is delegated with
                    // shouldDirectUserToApplicationSettings read at click time, so a later change
                    // to that state does not affect this request.
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
            // Case 1 opens the blurry-photo grouping: event Main_Scan_Blurry_Click, route
            // GroupByBlurryScreenID.
            1 -> {
                if (isGranted) {
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        mainActivityViewModel.isScanSheetVisible.value = false
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Blurry_Click", null)
                        onNavigate.invoke("GroupByBlurryScreenID")
                    } else {
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
            // Case 2 opens the similar-photo scan: event Main_Scan_Similar_Click, route
            // SimilarPhotoScreenID.
            2 -> {
                if (isGranted) {
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        mainActivityViewModel.isScanSheetVisible.value = false
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Similar_Click", null)
                        onNavigate.invoke("SimilarPhotoScreenID")
                    } else {
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
            // Case 3 opens the thumbnail scan: event Main_Scan_Thumb_Click, route
            // ThumbsDataScreenID.
            3 -> {
                if (isGranted) {
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        mainActivityViewModel.isScanSheetVisible.value = false
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Thumb_Click", null)
                        onNavigate.invoke("ThumbsDataScreenID")
                    } else {
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
            // Case 4 opens folder selection rather than a result list: event
            // Main_Scan_Folder_Scan_Click, route FolderSelectScreenID.
            4 -> {
                if (isGranted) {
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        mainActivityViewModel.isScanSheetVisible.value = false
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Folder_Scan_Click", null)
                        onNavigate.invoke("FolderSelectScreenID")
                    } else {
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
            // Case 5 opens the audio scan: event Main_Scan_Audio_Click, route AudioScreenID.
            5 -> {
                if (isGranted) {
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        mainActivityViewModel.isScanSheetVisible.value = false
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Audio_Click", null)
                        onNavigate.invoke("AudioScreenID")
                    } else {
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
            // Case 6 opens the video scan: event Main_Scan_Video_Click, route VideoScreenID.
            6 -> {
                if (isGranted) {
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        mainActivityViewModel.isScanSheetVisible.value = false
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Video_Click", null)
                        onNavigate.invoke("VideoScreenID")
                    } else {
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
            // Case 7 opens the document scan: event Main_Scan_Docs_Click, route DocsScreenID.
            7 -> {
                if (isGranted) {
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        mainActivityViewModel.isScanSheetVisible.value = false
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Docs_Click", null)
                        onNavigate.invoke("DocsScreenID")
                    } else {
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
            else -> {
                // Every index outside 0 to 7, for example 8 or -1, lands here and opens
                // WpDataScreenID with event Main_Scan_Others_Click, after the same busy and
                // permission checks.
                if (isGranted) {
                    if (!(RestoreService.isRunning.value as Boolean) && !(DeletePermanentlyService.isRunning.value as Boolean)
                        && !(MoveToTrashService.isRunning.value as Boolean)) {
                        mainActivityViewModel.isScanSheetVisible.value = false
                        AppUtils.logAnalyticsEvent(context, "Main_Scan_Others_Click", null)
                        onNavigate.invoke("WpDataScreenID")
                    } else {
                        com.bumptech.glide.c_2.k0(context)
                    }
                } else if (ComposeViewHelpers.isApi33OrLater()) {
                    isToShowTiramisuPermissionDialog.value = true
                } else {
                    // Same fallback as the other branches: the current settings-redirect value is
                    // passed along with the launcher and the dialog state.
                    AppUtils.requestStoragePermission(
                        isToShowStoragePermissionDialog = isToShowStoragePermissionDialog,
                        shouldDirectUserToApplicationSettings = shouldDirectUserToApplicationSettings.value as Boolean,
                        context = context,
                        permissionLauncher = permissionLauncher
                    )
                }
            }
        }
    }
}
