package app.utils

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.details.DeleteClickAction
import app.details.FileDetailsLazyColumnContent
import app.details.GridContentBuilder
import app.details.SelectAllToggle
import app.duplicate.actions.PreviewDismissAction
import app.filter.AnimatedContentLambda
import common.CommonScreens
import runtime.uncheckedCast
import android.content.Context
import android.content.res.Configuration
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.details.ResultList
import app.details.TrashMoveState
import app.details.moveResultsToTrash
import app.details.refreshResultSummary
import app.item.AllFileDetailsData
import app.item.FeatureType
import app.item.ItemCallbacks
import app.item.MainClass
import app.item.MediaType
import app.media2.MainViewModel
import app.media2.SelectionLimitType
import app.theme.AppThemeColors
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import components.DialogButtonScope
import model.ListDisplayType

// The thumbnail screen (route ThumbsDataGridScreen, AppComposeUtils.MainScreen): the thumbnail
// files the "Others" scan found under .thumbnails/.thumbs folders, as a selectable grid whose
// selected files are moved to the trash after a confirmation.

/** The list type of the thumbnail results (the sort order and trash move are kept under it). */
const val THUMBS_LIST_TYPE = "ListTypeGroupByThumbs"

/**
 * The thumbnail results as the result-list helpers see them: an ungrouped list whose files are
 * MainViewModel.duplicateItemList (ItemCallbacks.THUMBNAILS routes to it) with the selected ones in
 * duplicateGroupTypeList, shown as one group, sorted by thumbsSortOrder and moved to the trash as
 * MediaType.THUMBNAILS.
 */
fun thumbsResultList(viewModel: MainViewModel): ResultList {
    val files = viewModel.duplicateItemList
    val group = SnapshotStateList<MainClass>()
    if (files.isNotEmpty()) {
        group.add(MainClass(THUMBS_LIST_TYPE, 1, files.toList(), files.size, mutableStateOf(false), files.sumOf { it.byteSize }))
    }
    return ResultList(
        THUMBS_LIST_TYPE, ItemCallbacks.THUMBNAILS, group, SnapshotStateList(), viewModel.thumbsSortOrder,
        R.string.thumbnails, FeatureType.NONE, MediaType.THUMBNAILS, MediaStore.Files.getContentUri("external"),
        files, viewModel.duplicateGroupTypeList,
    )
}

/**
 * Sorts the thumbnail files by [order]: by size, or by modification date for any other key, in
 * the order's direction.
 */
fun sortThumbs(files: SnapshotStateList<AllFileDetailsData>, order: Pair<SelectionLimitType, Boolean>) {
    val comparator: Comparator<AllFileDetailsData> = if (order.first == SelectionLimitType.SIZE) {
        compareBy { it.byteSize }
    } else {
        compareBy { java.io.File(it.path_file).lastModified() }
    }
    val sorted = files.sortedWith(if (order.second) comparator else comparator.reversed())
    files.clear()
    files.addAll(sorted)
}

/**
 * The top bar of the thumbnail screen: back (stops a running thumbnail scan and returns home), the
 * title with the selection summary [rateUsDialogText] under it, and the select-all box, whose state
 * is [rateUsHasDialog].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonTopAppBar(
    theme: AppThemeColors,
    activity: Activity?,
    navController: NavController,
    viewModel: MainViewModel,
    rateUsDialogText: State<String>,
    rateUsHasDialog: MutableState<Boolean>,
    context: Context,
) {
    val list = thumbsResultList(viewModel)
    TopAppBar(
        title = {
            Column {
                Text(stringResource(R.string.thumbnails), color = theme.textColor, fontSize = 20.sp, maxLines = 1)
                if (list.flatFiles!!.isNotEmpty()) {
                    Text(rateUsDialogText.value, color = theme.grayText, fontSize = 13.sp, maxLines = 1)
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = {
                viewModel.openThumbsGrid(activity ?: context)
                com.bumptech.glide.c_2.Z(navController, "HomeScreen", "ThumbsDataGridScreen", true)
            }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = theme.iconColor)
            }
        },
        actions = {
            if (list.flatFiles!!.isNotEmpty()) {
                val options = TrashMoveState.of(THUMBS_LIST_TYPE).showOptions
                AnimatedContentLambda(options, theme, options).invoke(this)
                Checkbox(
                    checked = rateUsHasDialog.value,
                    onCheckedChange = { checked -> SelectAllToggle(viewModel, context, mutableStateOf(rateUsHasDialog), 2).invoke(checked) },
                    colors = CheckboxDefaults.colors(checkedColor = theme.accentColor, uncheckedColor = theme.accentColor),
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = theme.topBarColor),
    )
}

/**
 * The body of the thumbnail screen under its top bar. While [showHomeContent] is false (a trash
 * move of the thumbnails runs) it shows the move's progress; otherwise the thumbnails as a grid
 * (GridContentBuilder, 6 a row on a tablet or in landscape, else 4) or, after the top bar's Hide,
 * as rows (FileDetailsLazyColumnContent), with the sort button, and the bar with the selection
 * summary [customSaveFolderText] and the delete button (DeleteClickAction 1: a permanent delete),
 * which asks for the confirmation (MainViewModel.isDuplicateFilesAvailable); a cell's eye opens
 * the preview. [isAlternateMode] follows the landscape orientation (the dialogs' wide layout);
 * when a move ends, its result notice opens ([showConfirmDialog]).
 */
@Composable
fun MainActivityContent(
    innerPadding: PaddingValues,
    showHomeContent: Boolean,
    context: Context,
    configuration: Configuration,
    isTablet: MutableState<Boolean>,
    listState: LazyListState,
    theme: AppThemeColors,
    viewState: MutableState<ListDisplayType>,
    viewModel: MainViewModel,
    selectedListItem: MutableState<model.ListItemInfo>,
    showSortingViewOptions: MutableState<Boolean>,
    customSaveFolderText: State<String>,
    isAlternateMode: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
) {
    isAlternateMode.value = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    viewModel.isThumbsGridShown = true
    val list = thumbsResultList(viewModel)
    val files = list.flatFiles!!
    val trash = TrashMoveState.of(THUMBS_LIST_TYPE)
    val moveStarted by trash.started.collectAsState()
    val moveTotal by trash.total.collectAsState()
    val moveProgress by trash.progress.collectAsState()
    val moveFinished by trash.finished.collectAsState()

    // The selection summary is built from the files' selection when the screen opens.
    LaunchedEffect(files.size) { viewModel.refreshResultSummary(context, list) }
    // A finished move: the grid comes back and the notice names what was moved.
    LaunchedEffect(moveFinished) {
        if (moveFinished) {
            trash.finished.value = false
            MainViewModel.showHomeContent.value = true
            showConfirmDialog.value = true
        }
    }

    Column(Modifier.fillMaxSize().padding(innerPadding).background(theme.background)) {
        // The Show / Hide choice of the top bar's menu: thumbnails or rows.
        AnimatedVisibility(trash.showOptions.value) { AnimatedContentLambda(trash.thumbnails, trash.showOptions, theme, 1).invoke(this) }
        if (!showHomeContent || (moveStarted && !moveFinished)) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(color = theme.accentColor, modifier = Modifier.size(48.dp))
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.cleaning), color = theme.textColor, fontWeight = FontWeight.Bold)
                if (moveTotal > 0) Text("$moveProgress / $moveTotal", color = theme.textColor)
            }
            return@Column
        }
        if (files.isEmpty() || viewState.value != ListDisplayType.THUMBNAILS) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.no_thumbnails_found), color = theme.textColor, fontSize = 18.sp)
            }
            return@Column
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // "Total 2 · 99 kB": how many thumbnails were found and their size.
            Box(Modifier.weight(1f)) {
                val found = "${files.size} · " + app.details.formatBytes(context, files.sumOf { it.byteSize })
                app.ui3.TitleComposable(true, found, uncheckedCast(theme), a.a_2.x(15)).invoke(currentComposer, 0)
            }
            IconButton(onClick = {
                selectedListItem.value = model.ListItemInfo(THUMBS_LIST_TYPE)
                showSortingViewOptions.value = true
            }) {
                Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = null, tint = theme.iconColor)
            }
        }
        val filesState = remember { mutableStateOf<List<AllFileDetailsData>>(files) }
        val appTheme = uncheckedCast<app.theme.AppTheme>(theme)
        if (trash.thumbnails.value) {
            val columns = if (isTablet.value || configuration.screenWidthDp >= 600) 6 else 4
            LazyVerticalGrid(GridCells.Fixed(columns), Modifier.weight(1f).fillMaxWidth().padding(horizontal = 6.dp)) {
                GridContentBuilder(filesState, viewModel, context, 3f, appTheme, uncheckedCast(trash.previewFile), uncheckedCast(trash.showPreview))
                    .invoke(this)
            }
        } else {
            LazyColumn(state = listState, modifier = Modifier.weight(1f).fillMaxWidth()) {
                val row = FileDetailsLazyColumnContent(
                    files, viewModel, appTheme, context, uncheckedCast(trash.previewFile), uncheckedCast(trash.previewGroup),
                    uncheckedCast(trash.showPreview),
                )
                items(files.size) { index -> row(this, index) }
            }
        }
        val anySelected = files.any { it.selected.value }
        Row(
            Modifier.fillMaxWidth().background(theme.topBarColor).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(customSaveFolderText.value, color = theme.textColor, fontSize = 14.sp, modifier = Modifier.weight(1f))
            val confirm = remember { mutableStateOf(false) }
            Button(
                onClick = {
                    DeleteClickAction(1, context, uncheckedCast(trash.deletePermanently), confirm).invoke()
                    viewModel.isDuplicateFilesAvailable.value = confirm.value
                    confirm.value = false
                },
                enabled = anySelected,
                colors = ButtonDefaults.buttonColors(containerColor = theme.accentColor),
            ) {
                Text(stringResource(R.string.delete), color = Color.White)
            }
        }
    }
    val previewFile = viewModel.currentDeleteItem.collectAsState().value
    if (trash.showPreview.value == true && previewFile != null) {
        CommonScreens.mediaPreviewDialog(
            mutableStateOf(list.groups.firstOrNull()), previewFile, viewModel, MediaType.THUMBNAILS,
            PreviewDismissAction(trash.showPreview, viewModel, 8), currentComposer, 0, 0,
        )
    }
}

/**
 * A button of the thumbnail screen's delete confirmation (components.RateUsDialog). "Delete" moves
 * the selected thumbnails to the trash through MoveToTrashService (the grid shows the move's
 * progress until it ends); without the storage permission the permission notice opens instead
 * (MainViewModel.permissionGranted). Either button closes the confirmation.
 */
fun DialogButtonScope.handleRateUsClick(
    context: Context,
    viewModel: MainViewModel,
    navController: NavController,
    activity: Activity?,
    isAlternateMode: MutableState<Boolean>,
) {
    viewModel.isDuplicateFilesAvailable.value = false
    if (!confirmed) return
    val list = thumbsResultList(viewModel)
    MainViewModel.dialogReplacementText.value = MainViewModel.pendingSubtitle.value.trim()
    if (!app.ui2.UiHelper.hasStoragePermission(context)) {
        viewModel.permissionGranted.value = true
        return
    }
    MainViewModel.showHomeContent.value = false
    viewModel.moveResultsToTrash(activity ?: context, AppPreferences, list, permanently = TrashMoveState.of(THUMBS_LIST_TYPE).deletePermanently.value == true)
}

/**
 * Lifecycle events of the thumbnail screen: when it leaves the foreground (ON_STOP) the move's
 * result notice is closed and the wide dialog layout is dropped until the next composition sets it
 * from the orientation again.
 */
fun handleLifecycleEvent(
    event: Lifecycle.Event,
    isAlternateMode: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
) {
    if (event == Lifecycle.Event.ON_STOP) {
        showConfirmDialog.value = false
        isAlternateMode.value = false
    }
}
