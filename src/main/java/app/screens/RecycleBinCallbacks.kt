/*
 * Packs six callbacks for the recycle bin and nearby screens into one function class. The private
 * constructor stores a kind number plus five untyped slots, and each public constructor fixes the
 * kind and decides which argument lands in which slot. invoke switches on the kind, casts the
 * slots back to their real types and runs that callback. The callbacks cover the restore or delete
 * confirmation, two grid builders, the trash-full answer, the notification-permission answer and a
 * list-slicing entry handler. The top-level functions wrap the constructors and cast the result to
 * the typed function each caller expects.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.common.isNotificationPermissionRequired
import app.data.PreloadingData
import app.ui3.AppPreferences
import app.theme.ThemeColors
import app.utils.openNotificationSettings
import app.media2.DeletePermanentlyServiceConnection
import app.viewmodels.MainActivityViewModel
import app.media2.RecycleBinViewModel as RecycleBinActivityViewModel
import app.media2.RestoreServiceConnection
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService
import kotlin.jvm.internal.Ref
import runtime.uncheckedCast

/**
 * Several single-argument callbacks sharing one class; [kind] selects the one that runs.
 */
@Suppress("UNCHECKED_CAST")
private class RecycleBinCallbacks private constructor(
    private val kind: Int,
    private val state: Any?,
    private val target: Any?,
    private val source: Any?,
    private val model: Any?,
    private val holder: Any?
) : (Any?) -> Unit {

    /**
     * Kind 0 keeps isRestoreAction in state, the recycle-bin view model in target, the context in
     * source, the main view model in model and showDialog in holder. The kind 0 branch of invoke
     * reads them back in exactly this layout, so the two must change together.
     */
    constructor(
        isRestoreAction: MutableState<Boolean>,
        viewModel: RecycleBinActivityViewModel,
        context: Context,
        mainViewModel: MainActivityViewModel,
        showDialog: MutableState<Boolean>
    ) : this(0, isRestoreAction, viewModel, context, mainViewModel, showDialog)

    /**
     * Kind 1 stores preloadingData in holder and currentTheme in model, the reverse of the
     * parameter order, to match the casts in invoke.
     */
    constructor(
        trashFiles: MutableState<List<Any?>>,
        preloadingData: PreloadingData,
        currentTheme: ThemeColors,
        viewModel: RecycleBinActivityViewModel,
        context: Context
    ) : this(1, trashFiles, viewModel, context, currentTheme, preloadingData)

    /**
     * Kind 4 puts afterGrantNotiPermission in model and showDialog in holder.
     */
    constructor(
        isCanAsk: MutableState<Boolean>,
        askNotificationPermissionFun: ActivityResultLauncher<String>,
        context: Context,
        showDialog: MutableState<Boolean>,
        afterGrantNotiPermission: MutableState<Boolean>
    ) : this(4, isCanAsk, askNotificationPermissionFun, context, afterGrantNotiPermission, showDialog)

    /**
     * Kind 3 puts isInTrash in state, the nullable activity in target and navController in holder,
     * so the slot order differs from the parameter order.
     */
    constructor(
        context: Context,
        viewModel: MainActivityViewModel,
        navController: d2.z_2,
        activity: Activity?,
        isInTrash: MutableState<Boolean>
    ) : this(3, isInTrash, activity, context, viewModel, navController)

    /**
     * Kind 5 has no branch number of its own; invoke reaches it through the else branch. It keeps
     * the two Ref objects in state and target, so the writes it makes to them stay visible to
     * whoever created those Refs.
     */
    constructor(
        restoredFlag: Ref.BooleanRef,
        entries: ArrayList<d2.j_2>,
        lastIndex: Ref.IntRef,
        navigator: g2.e_2,
        args: Bundle?
    ) : this(5, restoredFlag, lastIndex, navigator, args, entries)

    /**
     * Kind 2 stores the option array in holder and the selection state in state; the array is
     * later both iterated and passed to every cell.
     */
    constructor(
        excludeFileValueList: Array<String>,
        interactionSource: MutableInteractionSource,
        selectedOptions: MutableState<Any?>,
        context: Context,
        currentTheme: ThemeColors
    ) : this(2, selectedOptions, interactionSource, context, currentTheme, excludeFileValueList)

    /**
     * Each branch casts arg and the slots to the types its constructor accepted. If arg has any
     * other type, the callback fails with ClassCastException at the first cast.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val confirmed = arg as Boolean
                val isRestoreAction = state as State<Boolean>
                val viewModel = target as RecycleBinActivityViewModel
                val context = source as Context
                val mainViewModel = model as MainActivityViewModel
                val showDialog = holder as MutableState<Boolean>
                // Nothing happens to the files unless the answer is true; a false answer only
                // reaches the dialog close below.
                if (confirmed) {
                    if (isRestoreAction.value) {
                        // The connection receives the view model's selected and per-type lists,
                        // the restored list, the counters and the processing flags. Whatever it
                        // does once bound therefore works on the same state the screen shows.
                        val restoreServiceConnection = RestoreServiceConnection(
                            context,
                            viewModel.selectedItems,
                            viewModel.trashItems,
                            viewModel.imageItems,
                            viewModel.videoItems,
                            viewModel.audioItems,
                            viewModel.restoredItems,
                            viewModel.documentItems,
                            viewModel.apkItems,
                            viewModel.otherItems,
                            viewModel.selectedCount,
                            viewModel.selectedSize,
                            viewModel.isProcessing,
                            viewModel.isDeleting,
                            viewModel,
                            mainViewModel
                        )
                        val intent = Intent(context, RestoreService::class.java)
                        // BIND_AUTO_CREATE creates the service if it is not running. bindService
                        // returns before the connection is made, so the refresh flags below are
                        // raised right after the request, not after the restore finishes.
                        context.bindService(intent, restoreServiceConnection, Context.BIND_AUTO_CREATE)
                        // The restore branch raises all seven refresh flags; the delete branch
                        // raises none of them.
                        MainActivityViewModel.refreshHome.value = true
                        MainActivityViewModel.refreshPhotos.value = true
                        MainActivityViewModel.refreshVideos.value = true
                        MainActivityViewModel.refreshAudios.value = true
                        MainActivityViewModel.refreshDocuments.value = true
                        MainActivityViewModel.refreshApks.value = true
                        MainActivityViewModel.refreshOthers.value = true
                    } else {
                        val deletePermanentlyServiceConnection = DeletePermanentlyServiceConnection(
                            context,
                            viewModel.selectedItems,
                            viewModel.trashItems,
                            viewModel.imageItems,
                            viewModel.videoItems,
                            viewModel.audioItems,
                            viewModel.documentItems,
                            viewModel.apkItems,
                            viewModel.otherItems,
                            viewModel.selectedCount,
                            viewModel.selectedSize,
                            viewModel.isProcessing,
                            viewModel.isDeleting,
                            viewModel
                        )
                        val serviceIntent = Intent(context, DeletePermanentlyService::class.java)
                        context.bindService(
                                serviceIntent,
                                deletePermanentlyServiceConnection,
                                Context.BIND_AUTO_CREATE
                                )
                        // The stored count is read and one is added before anything is written, so
                        // a count of 3 becomes 4. Only permanent deletion increments it; restoring
                        // never does.
                        val currentEventCount = AppPreferences.getLikeUsEventCount(context) + 1L
                        // ensureInitialized runs right before sharedPreferences is dereferenced
                        // with !!. The new value goes back under the same LikeUsEventCount key
                        // through apply, which writes asynchronously.
                        AppPreferences.ensureInitialized(context)
                        AppPreferences.sharedPreferences!!.edit().putLong("LikeUsEventCount", currentEventCount)
                                .apply()
                    }
                }
                // The dialog closes for both answers, and it closes before any service has
                // connected.
                showDialog.value = false
            }
            1 -> {
                val scope = arg as LazyGridScope
                val trashFiles = state as State<List<Any?>>
                val preloadingData = holder as PreloadingData
                val currentTheme = model as ThemeColors
                val viewModel = target as RecycleBinActivityViewModel
                val context = source as Context
                // Adds one cell per element of the current trash list, in list order, and every
                // cell gets the same preloader, theme, view model and context. An empty list adds
                // no cells.
                scope.items(trashFiles.value) { file ->
                    RecycleBinGridItem(file, preloadingData, currentTheme, viewModel, context)
                }
            }
            2 -> {
                val scope = arg as LazyGridScope
                val excludeFileValueList = holder as Array<String>
                val interactionSource = target as MutableInteractionSource
                val selectedOptions = state as MutableState<Any?>
                val context = source as Context
                val currentTheme = model as ThemeColors
                // Each option becomes one cell, and every cell receives the whole array, the
                // shared selection state and the one interaction source.
                scope.items(excludeFileValueList) { option ->
                    ExcludeFileOptionItem(
                        option,
                        interactionSource,
                        selectedOptions,
                        excludeFileValueList,
                        context,
                        currentTheme
                    )
                }
            }
            3 -> {
                val confirmed = arg as Boolean
                val context = source as Context
                val viewModel = model as MainActivityViewModel
                val navController = holder as d2.z_2
                val isInTrash = state as State<Boolean>
                com.bumptech.glide.d_2.O(context)
                // These steps run for both answers: the trash check is marked finished and the
                // trash is refreshed before any navigation call is chosen.
                viewModel.isCheckingTrash.value = false
                viewModel.refreshTrash(context)
                // The TrashScreen call runs only on a true answer while isInTrash is false. A true
                // answer while already in the trash falls to the else branch, the same as a false
                // answer.
                if (confirmed && !isInTrash.value) {
                    MainActivityViewModel.navigatedToTrash.value = true
                    com.bumptech.glide.c_2.Z(navController, "TrashScreen", "", true)
                } else if (!viewModel.isScanRunning.value) {
                    val activity = target as Activity?
                    if (activity != null) {
                        viewModel.prepareHome(activity)
                        com.bumptech.glide.c_2.Z(navController, "HomeScreen", "ThumbsDataGridScreen", true)
                    }
                }
            }
            4 -> {
                val confirmed = arg as Boolean
                val isCanAsk = state as State<Boolean>
                val askNotificationPermissionFun = target as ActivityResultLauncher<String>
                val context = source as Context
                val showDialog = holder as MutableState<Boolean>
                val afterGrantNotiPermission = model as MutableState<Boolean>
                // isNotificationPermissionRequired gates the request, so where it returns false a
                // true answer does nothing beyond closing the dialog. isCanAsk chooses between the
                // system prompt for POST_NOTIFICATIONS and the app's notification settings.
                if (confirmed && isNotificationPermissionRequired()) {
                    if (isCanAsk.value) {
                        askNotificationPermissionFun.launch("android.permission.POST_NOTIFICATIONS")
                    } else {
                        openNotificationSettings(context)
                    }
                }
                // Both flags are set for every answer, so afterGrantNotiPermission becomes true
                // even when the answer was false or no request was made.
                showDialog.value = false
                afterGrantNotiPermission.value = true
            }
            else -> {
                val entry = arg as d2.j_2
                (state as Ref.BooleanRef).element = true
                val entries = holder as ArrayList<d2.j_2>
                val index = entries.indexOf(entry)
                val restoredEntries: List<d2.j_2>
                // A found entry takes every entry from the last recorded position through itself,
                // and the position moves past it. With lastIndex 0 and the entry at index 2,
                // entries 0 to 2 are taken and lastIndex becomes 3; a next entry at index 4 then
                // takes entries 3 and 4. A missing entry gives an empty list and leaves lastIndex
                // unchanged.
                if (index != -1) {
                    val lastIndex = target as Ref.IntRef
                    val start = lastIndex.element
                    val end = index + 1
                    restoredEntries = entries.subList(start, end)
                    lastIndex.element = end
                } else {
                    restoredEntries = emptyList()
                }
                (source as g2.e_2).a(entry.d, model as Bundle?, entry, restoredEntries)
            }
        }
    }
}

/**
 * The recycle bin's grid (kind 1): one RecycleBinGridItem per file [items] holds, in order, each
 * with the list's Glide preloader.
 */
fun RecycleBinGridContent(
    items: MutableState<*>,
    preloadingData: PreloadingData,
    theme: app.theme.AppThemeColors,
    viewModel: RecycleBinActivityViewModel,
    context: Context,
): (LazyGridScope) -> Unit =
    RecycleBinCallbacks(uncheckedCast<MutableState<List<Any?>>>(items), preloadingData, theme as ThemeColors, viewModel, context)

/**
 * The answer to the recycle bin's restore / delete-permanently question (kind 0): when confirmed,
 * the selected files are restored (RestoreService, when [isRestoreAction]) or deleted for good
 * (DeletePermanentlyService); the question closes ([showDialog]) either way.
 */
fun recycleBinConfirmAction(
    isRestoreAction: MutableState<Boolean>,
    viewModel: RecycleBinActivityViewModel,
    context: Context,
    mainViewModel: MainActivityViewModel,
    showDialog: MutableState<Boolean>,
): (Boolean) -> Unit = uncheckedCast(RecycleBinCallbacks(isRestoreAction, viewModel, context, mainViewModel, showDialog))

/**
 * The answer to the notification-permission question (kind 4): when confirmed and needed, the
 * permission is requested ([isCanAsk]) or the notification settings open; the question closes.
 */
fun notificationPermissionAnswer(
    isCanAsk: MutableState<Boolean>,
    askNotificationPermissionFun: ActivityResultLauncher<String>,
    context: Context,
    showDialog: MutableState<Boolean>,
    afterGrantNotiPermission: MutableState<Boolean>,
): (Boolean) -> Unit =
    uncheckedCast(RecycleBinCallbacks(isCanAsk, askNotificationPermissionFun, context, showDialog, afterGrantNotiPermission))

/**
 * The answer to the "trash is full" question (kind 3): when confirmed the recycle bin opens,
 * otherwise the home screen (unless a scan runs).
 */
fun trashFullAnswer(
    context: Context,
    viewModel: MainActivityViewModel,
    navController: d2.z_2,
    activity: Activity?,
    isInTrash: MutableState<Boolean>,
): (Boolean) -> Unit = uncheckedCast(RecycleBinCallbacks(context, viewModel, navController, activity, isInTrash))

/**
 * The exclude-size choices as grid cells (kind 2): one ExcludeFileOptionItem per option of
 * [labels], the chosen one held by [isDarkTheme] (ExcludeWpSettingsContent's names).
 */
fun ExcludeFileOptionsGrid(
    labels: Array<String>,
    interactionSource: MutableInteractionSource,
    isDarkTheme: MutableState<*>,
    context: Context,
    callbacks: app.theme.AppThemeColors,
): (LazyGridScope) -> Unit =
    RecycleBinCallbacks(labels, interactionSource, uncheckedCast(isDarkTheme), context, callbacks as ThemeColors)
