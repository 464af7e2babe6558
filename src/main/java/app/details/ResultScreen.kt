/*
 * Composes one result screen from a ResultList, keeping the list's dialog and preview states in a
 * TrashMoveState shared with its body. It picks a flat grid or a grouped body, and shows the sort
 * sheet, preview, delete dialogs and move progress over it while their flags are set. On entry it
 * records the found size and works out each group's block height from the same grid numbers the
 * body uses. The toolbar's delete, sort and select-all actions exist only while groups exist. The
 * delete dialogs run MoveToTrashAction, or the view model's own move for the flat blurry list, and
 * the progress dialog's Done hands over to TrashNavigationHandler.
 */
package app.details

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.duplicate.actions.AutoDismissEffect
import app.duplicate.actions.DeletePermanentAction
import app.duplicate.actions.HomeNavigationAction
import app.duplicate.actions.MoveToTrashAction
import app.duplicate.actions.PreviewDismissAction
import app.duplicate.actions.ScanCompletionHandler
import app.duplicate.actions.TrashNavigationHandler
import app.filter.AnimatedContentLambda
import app.filter.ModalSheetLambda
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media.MediaUtils
import app.media2.MainViewModel
import app.media2.SelectionLimitType
import app.media2.calculateGroupSizes
import app.scan.isSearchVisible
import app.settings.ui.UiCallbackLambda
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import common.CommonScreens
import kotlinx.coroutines.delay
import navigation.NavController
import runtime.uncheckedCast
import videos.TrashProgressDialog

/**
 * A result screen (J16-J19): the top bar (back, the Show / Hide choice of thumbnails, permanent
 * delete, sort, select-all) over the list's body, FileDetailsContent at the list's case (the
 * groups under sticky headers and, while files are selected, the Delete banner; for the flat
 * blurry list PhotosContent, the files as one grid), the sort
 * sheet, the preview, the delete dialogs and the trash move's progress and result; after a move
 * TrashNavigationHandler goes on to the trash or back home. The scan's found size is recorded in
 * the usage statistics when the groups show.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResultScreen(
    viewModel: MainViewModel,
    navController: NavController,
    list: ResultList,
    backKind: Int,
) {
    val context = LocalContext.current
    // The cast has no check, so the screen must be hosted directly by an Activity, or it throws
    // ClassCastException.
    val activity = context as Activity
    val colors = LocalAppTheme.current
    val configuration = LocalConfiguration.current
    // There is one state set per list type; it is kept across recompositions and rebuilt only when
    // the list type changes.
    val state = remember(list.listType) { TrashMoveState.of(list.listType) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val selecting by MainViewModel.selectionActive.collectAsState()
    // This remembered state is overwritten with the selection flag on every recomposition, so the
    // body gets a MutableState that follows selectionActive.
    val showBanner = remember { mutableStateOf(false) }.apply { value = selecting }
    // This is true in landscape, and like the banner flag it is refreshed on every recomposition.
    val isCompact = remember { mutableStateOf(false) }.apply { value = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
    val showSort = remember { mutableStateOf(false) }
    val sortOrder by list.sortOrder.collectAsState()
    // Both flags are seeded once from the first sort order: (COUNT, true) sets ascByCount and
    // leaves ascBySize false. Later changes reach them only through the sort sheet.
    val ascByCount = remember { mutableStateOf(sortOrder.first == SelectionLimitType.COUNT && sortOrder.second) }
    val ascBySize = remember { mutableStateOf(sortOrder.first == SelectionLimitType.SIZE && sortOrder.second) }
    // This holds the list's own SnapshotStateList instance, and ResultUsageEffect keys its effect
    // on it.
    val groups = remember { mutableStateOf<List<MainClass>>(list.groups) }
    // The action is rebuilt only when its inputs change, and toolbar back and system back share
    // it.
    val goBack = remember(navController, viewModel, backKind) {
        HomeNavigationAction(navController, viewModel, context, activity, backKind)
    }

    // The scan pre-selects every copy but the first; build the summary from that selection.
    LaunchedEffect(list.listType) { viewModel.refreshResultSummary(context, list) }
    ResultUsageEffect(viewModel, list, groups, state)
    // The heights of the groups' thumbnail blocks (photoSelectionState), from the grid the body lays out.
    LaunchedEffect(list.groups.size, configuration.screenWidthDp) {
        val columns = GridPanelContent.columns(context, list.case)
        val row = GridPanelContent.rowHeight(context, list.case)
        // It works on a copy of the groups taken when the effect starts.
        calculateGroupSizes(list.groups.toList(), columns, row, 4f, configuration.screenHeightDp.toFloat(), viewModel, mutableStateOf(false))
    }
    val noMoreData = MainViewModel.isSearchVisible
    // The toast reruns whenever the flag changes.
    LaunchedEffect(noMoreData.value) { ShowToastSuspend(noMoreData, context).invoke(this) }
    // The flag is cleared on leaving, so a later screen does not start with it set.
    DisposableEffect(Unit) { onDispose { noMoreData.value = false } }
    BackHandler { goBack.invoke() }

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text(list.titleOf(context), color = colors.textColor, fontSize = 20.sp, maxLines = 1) },
                    navigationIcon = {
                        IconButton(onClick = { goBack.invoke() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = colors.iconColor)
                        }
                    },
                    actions = {
                        if (list.groups.isNotEmpty()) {
                            // The Show / Hide toggle is offered only for grouped lists, while the
                            // flat blurry list always shows its grid.
                            if (list.flatFiles == null) AnimatedContentLambda(state.showOptions, colors, state.showOptions).invoke(this)
                            val kind = list.actionKind
                            // This button shows only while files are selected and the list has an
                            // action kind, so the blurry list never gets it; similar photos (case
                            // 5) pass kind 4.
                            if (selecting && kind != null) {
                                IconButton(onClick = {
                                    DeletePermanentAction(
                                        context, uncheckedCast(state.permanentReason), uncheckedCast(state.deactivateButton),
                                        uncheckedCast(state.deletePermanently), uncheckedCast(state.openDeleteDialog), kind,
                                    ).invoke()
                                }) {
                                    Icon(Icons.Filled.DeleteForever, contentDescription = "Delete permanently", tint = colors.iconColor)
                                }
                            }
                            IconButton(onClick = { showSort.value = true }) {
                                Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort", tint = colors.iconColor)
                            }
                            val selectAllText = stringResource(R.string.select_all)
                            // The box is unchecked when isAllSelected is false or null.
                            Checkbox(
                                checked = viewModel.isAllSelected.value == true,
                                onCheckedChange = { checked ->
                                    if (list.flatFiles != null) {
                                        // Flat lists toggle through SelectAllToggle, which is
                                        // given a new state around isAllSelected and 2. Grouped
                                        // lists toggle through UiCallbackLambda over the groups
                                        // and the delete list.
                                        SelectAllToggle(viewModel, context, mutableStateOf(uncheckedCast(viewModel.isAllSelected)), 2).invoke(checked)
                                    } else {
                                        UiCallbackLambda(viewModel, context, uncheckedCast(list.groups), uncheckedCast(list.deleteList), checked).invoke(checked)
                                    }
                                },
                                modifier = Modifier.semantics { contentDescription = selectAllText },
                                colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
                )
                // The options row slides in under the bar while showOptions is true.
                AnimatedVisibility(state.showOptions.value) { AnimatedContentLambda(state.thumbnails, state.showOptions, colors, 0).invoke(this) }
            }
        },
        containerColor = colors.background,
    ) { padding ->
        if (list.groups.isEmpty()) {
            // With no groups, a centred message replaces the body; the blurry list lands here when
            // the scan found no files.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.no_duplicates_title), color = colors.textColor, fontSize = 18.sp, textAlign = TextAlign.Center)
            }
        } else if (list.flatFiles != null) {
            // This is set on every composition of the flat branch, before PhotosContent lays out.
            viewModel.isThumbsGridShown = false
            // The flat grid uses the same column count as the grouped grids use for case 3.
            PhotosContent(
                true, context, configuration, isCompact, GridPanelContent.columns(context, list.case), GridPanelContent.SPACING.dp,
                configuration.screenHeightDp.dp, colors, uncheckedCast(remember { mutableStateOf(list.flatFiles) }), viewModel,
                GridPanelContent.SPACING, uncheckedCast(state.previewFile), uncheckedCast(state.showPreview), showBanner,
                uncheckedCast(state.deletePermanently), uncheckedCast(state.openDeleteDialog),
            ).invoke(padding)
        } else {
            // The grouped body is chosen by the case number and takes the list's thumbnails (Show)
            // state.
            FileDetailsContent(
                true, context, configuration, isCompact, listState, state.thumbnails, viewModel, colors as app.theme.AppTheme, list.case,
                showBanner, AppPreferences, activity, navController,
            ).invoke(padding)
        }
    }

    if (showSort.value) {
        ModalBottomSheet(onDismissRequest = { showSort.value = false }, containerColor = colors.background) {
            // The handler is built inside the sheet, with the current scope, list state and case.
            val sorted = ScanCompletionHandler(viewModel, scope, uncheckedCast(showSort), listState, list.case)
            // The sheet edits the list's sortOrder flow and the two ascending flags seeded above.
            ModalSheetLambda(colors, uncheckedCast(sorted), viewModel, list.sortOrder, ascByCount, ascBySize, context, showSort, 0).invoke(this)
        }
    }
    // The cells' openers set the view model's delete item to the file they show.
    val previewFile = viewModel.currentDeleteItem.collectAsState().value
    // Both conditions are needed, because the preview flag alone shows nothing until the view
    // model has a delete item.
    if (state.showPreview.value == true && previewFile != null) {
        // A flat list shows as its one group.
        val group = if (list.flatFiles != null) mutableStateOf(list.groups.firstOrNull()) else state.previewGroup
        // PreviewDismissAction closes the preview for this case.
        CommonScreens.mediaPreviewDialog(
            group, previewFile, viewModel, list.mediaType,
            PreviewDismissAction(state.showPreview, viewModel, list.case), currentComposer, 0, 0,
        )
    }
    // This runs on every composition, and each dialog shows only while its flag is true.
    DeleteDialogs(list, state, viewModel, context)
    val moveStarted by state.started.collectAsState()
    val moveFinished by state.finished.collectAsState()
    // The dialog stays from the start of the move until after it finishes, because it watches both
    // flags.
    if (moveStarted || moveFinished) {
        // Done calls TrashNavigationHandler with true, which goes on to the trash or back home.
        TrashProgressDialog("", viewModel, Modifier, stringResource(R.string.ok), state, onDone = {
            TrashNavigationHandler(context, viewModel, navController, state.deletePermanently, list.case).invoke(true)
        }) {}
    }
}

/**
 * Records the scan's found size in the usage statistics once the groups show (a LaunchedEffect on
 * them): the audio results through AutoDismissEffect, the folder results through FolderScanDelay,
 * the blurry photos through TotalSizeJob, every other list through MainViewModel.loadFeatureData with
 * its feature.
 */
@Composable
private fun ResultUsageEffect(viewModel: MainViewModel, list: ResultList, groups: MutableState<List<MainClass>>, state: TrashMoveState) {
    // This scratch state is filled just before the size is recorded for the blurry and folder
    // lists.
    val files = remember { mutableStateOf<List<AllFileDetailsData>>(emptyList()) }
    // The effect reruns when groups.value becomes another list instance, and a rerun cancels a
    // pending run.
    LaunchedEffect(groups.value) {
        when (list.case) {
            0 -> AutoDismissEffect(groups.value.isNotEmpty(), this, state.showPreview, viewModel, groups, null).invokeSuspend(Unit)
            // This relies on flatFiles being set, as ResultList.blurry always does; otherwise !!
            // throws.
            3 -> TotalSizeJob(viewModel, files.apply { value = list.flatFiles!! }).invoke()
            // Folders record the files of all groups together, so groups of 2 and 3 files give 5.
            2 -> FolderScanDelay(viewModel, files.apply { value = groups.value.flatMap { it.list } }).invoke(this)
            else -> {
                // A change of groups within these 100 ms cancels this run before anything is
                // recorded.
                delay(100)
                // It records the list's feature with the total size of all its groups.
                viewModel.loadFeatureData(list.feature, MediaUtils.totalSize(groups.value))
            }
        }
    }
}

/**
 * The delete dialogs DeleteButtonClick and DeletePermanentAction open: the move to the trash
 * (deleteOptionDialog) and the permanent delete (openDeleteDialog, with its reason); their Delete
 * runs MoveToTrashAction for the list.
 */
@Composable
private fun DeleteDialogs(list: ResultList, state: TrashMoveState, viewModel: MainViewModel, context: Context) {
    // The kind is null only for the blurry list (case 3).
    val kind = list.actionKind
    // The selected count becomes text for the "###" placeholders, so 3 selected files give "3".
    val count = list.selectedFiles.size.toString()
    // The flat lists (blurry photos) have no MoveToTrashAction kind: their Delete moves them itself.
    fun move(open: MutableState<Any?>): () -> Unit = if (kind != null) {
        MoveToTrashAction(kind, AppPreferences, uncheckedCast(open), uncheckedCast(state.deletePermanently), viewModel, context)
    } else {
        {
            // The dialog closes before the move, and the move then gets whether the permanent flag
            // is exactly true.
            open.value = false
            viewModel.moveResultsToTrash(context, AppPreferences, list, permanently = state.deletePermanently.value == true)
        }
    }
    if (state.deleteOptionDialog.value == true) {
        // Only the text after the first line break of delete_confirm is kept; with no break,
        // substringAfter returns the whole string.
        val message = stringResource(R.string.delete_confirm).substringAfter('\n').replace("###", count)
        DeleteDialog(message, state.deleteOptionDialog, move(state.deleteOptionDialog))
    }
    if (state.openDeleteDialog.value == true) {
        // The reason DeleteButtonClick or DeletePermanentAction gives (its "###": the file count).
        val reason = "${state.permanentReason.value}".ifEmpty { stringResource(R.string.delete_permanently_message) }
        DeleteDialog(reason.replace("###", count), state.openDeleteDialog, move(state.openDeleteDialog))
    }
}

/** A delete confirmation: [message], Delete (runs [action]) and Cancel (closes [open]). */
@Composable
private fun DeleteDialog(message: String, open: MutableState<Any?>, action: () -> Unit) {
    // Dismissing the dialog or pressing Cancel only closes it, while Delete runs the action and
    // leaves closing to that action.
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text(stringResource(R.string.delete_title)) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = action) { Text(stringResource(R.string.delete)) } },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text(stringResource(R.string.cancel)) } },
    )
}
