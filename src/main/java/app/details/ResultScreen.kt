package app.details

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.duplicate.actions.DeletePermanentAction
import app.duplicate.actions.HomeNavigationAction
import app.duplicate.actions.MoveToTrashAction
import app.filter.SortStateSetter
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.media2.SelectionLimitType
import app.photo.ui.GlideImage
import app.settings.ui.ContextAction
import app.theme.LocalAppTheme
import app.ui3.PathClickAction
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import java.io.File
import java.text.DateFormat
import java.util.Date
import navigation.NavController

/**
 * A result screen (J16-J19): the groups the scan found under sticky headers, with selection of a
 * file, a group or everything, the selection summary, sorting, a preview pager, file info, and the
 * bottom button that moves the selected files to the trash ([deletePermanently]: deletes them).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResultScreen(
    viewModel: MainViewModel,
    navController: NavController,
    list: ResultList,
    backKind: Int,
    deletePermanently: Boolean = false,
) {
    val context = LocalContext.current
    val activity = context as? Activity
    val colors = LocalAppTheme.current
    val configuration = LocalConfiguration.current
    val columns = if (configuration.screenWidthDp >= 600) 6 else 4
    val cellSize = ((configuration.screenWidthDp - 12) / columns).dp
    val summary by MainViewModel.pendingTitle.collectAsState()
    val anySelected = list.groups.any { group -> group.list.any { it.selected.value } }
    val allSelected = list.groups.isNotEmpty() && viewModel.isAllItemsSelected.value
    var showSort by remember { mutableStateOf(false) }
    var preview by remember { mutableStateOf<Pair<MainClass, Int>?>(null) }
    var info by remember { mutableStateOf<AllFileDetailsData?>(null) }
    val confirmState = remember { mutableStateOf(false) }
    var confirm by confirmState
    val isToDeletePermanently = remember { mutableStateOf(deletePermanently) }
    val permanentReason = remember { mutableStateOf("") }
    val deleteProgress = remember { mutableStateOf(false) }
    val trash = remember(list.listType) { TrashMoveState.of(list.listType) }
    val listState = rememberLazyListState()
    val goBack = remember(navController, viewModel, backKind) {
        HomeNavigationAction(navController, viewModel, context, activity, backKind)
    }

    // The scan pre-selects every copy but the first; build the summary from that selection.
    LaunchedEffect(list.listType) { viewModel.refreshResultSummary(context, list) }
    BackHandler { goBack.invoke() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(list.titleOf(context), color = colors.textColor, fontSize = 20.sp, maxLines = 1) },
                navigationIcon = {
                    IconButton(onClick = { goBack.invoke() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = colors.iconColor)
                    }
                },
                actions = {
                    if (list.groups.isNotEmpty()) {
                        val kind = list.actionKind
                        if (anySelected && kind != null) {
                            IconButton(onClick = {
                                DeletePermanentAction(context, permanentReason, deleteProgress, isToDeletePermanently, confirmState, kind).invoke()
                            }) {
                                Icon(Icons.Filled.DeleteForever, contentDescription = "Delete permanently", tint = colors.iconColor)
                            }
                        }
                        IconButton(onClick = { showSort = true }) {
                            Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort", tint = colors.iconColor)
                        }
                        val selectAllText = stringResource(R.string.select_all)
                        Checkbox(
                            checked = allSelected,
                            onCheckedChange = { checked -> viewModel.selectAllResults(context, list, checked) },
                            modifier = Modifier.semantics { contentDescription = selectAllText },
                            colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        containerColor = colors.background,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (list.groups.isEmpty()) {
                Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(R.string.no_duplicates_title),
                        color = colors.textColor,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState) {
                    resultGroups(
                        list.groups.toList(), viewModel, context, columns, cellSize,
                        onPreview = { group, index -> preview = group to index },
                        onInfo = { file -> info = file },
                    )
                }
                SelectionSummaryButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(56.dp),
                    title = stringResource(R.string.delete),
                    subtitle = if (anySelected) "( $summary )" else "",
                    titleSize = 16.sp,
                    subtitleSize = 12.sp,
                ) {
                    if (anySelected) {
                        isToDeletePermanently.value = deletePermanently
                        confirm = true
                    } else {
                        Toast.makeText(context, context.resources.getStringArray(R.array.textForNoFilesSelected)[0].let { "0 $it" }, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    if (showSort) {
        ResultSortDialog(list.sortOrder.collectAsState().value, onDismiss = { showSort = false }) { order ->
            list.sortOrder.value = order
            viewModel.sortItemList(list.groups, list.sortOrder)
            showSort = false
        }
    }
    preview?.let { (group, index) ->
        ResultPreview(group, index, viewModel, onDismiss = { preview = null }, onInfo = { file -> info = file })
    }
    info?.let { file -> ResultFileInfo(file, onDismiss = { info = null }) }
    if (confirm) {
        val count = list.selectedFiles.size
        val message = if (isToDeletePermanently.value) {
            stringResource(R.string.delete_permanently_message).replace("###", count.toString())
        } else {
            stringResource(R.string.delete_confirm).substringAfter('\n').replace("###", count.toString())
        }
        AlertDialog(
            onDismissRequest = { confirm = false },
            title = { Text(stringResource(R.string.delete_title)) },
            text = { Text(message) },
            confirmButton = {
                TextButton(onClick = {
                    val kind = list.actionKind
                    if (kind != null) {
                        MoveToTrashAction(kind, AppPreferences, confirmState, isToDeletePermanently, viewModel, context).invoke()
                    } else {
                        confirm = false
                        viewModel.moveResultsToTrash(context, AppPreferences, list, trash, isToDeletePermanently.value)
                    }
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton(onClick = { confirm = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
    TrashMoveDialogs(trash, context)
}

/** The sort choices (J18): by file count or size, ascending or descending. */
@Composable
fun ResultSortDialog(
    current: Pair<SelectionLimitType, Boolean>,
    onDismiss: () -> Unit,
    onChoose: (Pair<SelectionLimitType, Boolean>) -> Unit,
) {
    val colors = LocalAppTheme.current
    // SortStateSetter's cases: 0 count ascending, 2 count descending, 4 size ascending, 6 size descending.
    val choices = remember {
        listOf(0 to "Count \u2191", 2 to "Count \u2193", 4 to "Size \u2191", 6 to "Size \u2193").map { (case, label) ->
            val flag = mutableStateOf<Any?>(null)
            val order = mutableStateOf<Any?>(null)
            SortStateSetter(flag, order, case).invoke()
            @Suppress("UNCHECKED_CAST")
            (order.value as Pair<SelectionLimitType, Boolean>) to label
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        text = {
            Column {
                choices.forEach { (pair, label) ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onChoose(pair) }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = pair == current,
                            onClick = { onChoose(pair) },
                            colors = RadioButtonDefaults.colors(selectedColor = colors.accentColor),
                        )
                        Text(label, color = colors.textColor, fontSize = 15.sp)
                    }
                }
            }
        },
    )
}

/**
 * The preview pager over a group's files, starting at [startIndex], with each page's selection, its
 * file info, "open with" (ContextAction 3) and its path, which a tap copies (PathClickAction).
 */
@Composable
fun ResultPreview(group: MainClass, startIndex: Int, viewModel: MainViewModel, onDismiss: () -> Unit, onInfo: (AllFileDetailsData) -> Unit = {}) {
    val context = LocalContext.current
    val colors = LocalAppTheme.current
    val files = group.list
    if (files.isEmpty()) return
    val list = ResultList.of(viewModel, group.listType)
    val pagerState = rememberPagerState(initialPage = startIndex.coerceIn(0, files.size - 1)) { files.size }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxSize().background(Color.Black)) {
            Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }
                val file = files[pagerState.currentPage]
                Text(
                    file.title.ifEmpty { File(file.path).name },
                    color = Color.White,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                )
                IconButton(onClick = { onInfo(file) }) {
                    Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.show_file_dialog_title), tint = Color.White)
                }
                IconButton(onClick = { ContextAction(context, 3).invoke(file) }) {
                    Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = stringResource(R.string.open), tint = Color.White)
                }
                Checkbox(
                    checked = file.selected.value,
                    onCheckedChange = { checked -> viewModel.selectResultFile(context, list, group, file, checked) },
                    colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = Color.White),
                )
            }
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f).fillMaxWidth()) { page ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    GlideImage(
                        path = files[page].path,
                        contentDescription = files[page].title,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            Text(
                files[pagerState.currentPage].path,
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier.fillMaxWidth().clickable { PathClickAction(context, files, pagerState, 0).invoke() }.padding(8.dp),
                textAlign = TextAlign.Center,
            )
            Text(
                "${pagerState.currentPage + 1} / ${files.size}",
                color = Color.White,
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** A file's details: name, size, date and path. */
@Composable
fun ResultFileInfo(file: AllFileDetailsData, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val f = File(file.path)
    val modified = if (f.exists()) DateFormat.getDateTimeInstance().format(Date(f.lastModified())) else file.date
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.show_file_dialog_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(stringResource(R.string.label_name) + " " + file.title.ifEmpty { f.name })
                Text(formatBytes(context, file.byteSize))
                if (modified.isNotEmpty()) Text(modified)
                Text(file.path, fontSize = 12.sp)
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}

/** Progress of a running trash move and the dialog shown when it is done. */
@Composable
fun TrashMoveDialogs(trash: TrashMoveState, context: android.content.Context) {
    val started by trash.started.collectAsState()
    val total by trash.total.collectAsState()
    val progress by trash.progress.collectAsState()
    val done by trash.finished.collectAsState()
    val freed by trash.freedSize.collectAsState()
    if (started && !done) {
        Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
            Column(
                Modifier.background(LocalAppTheme.current.background, RoundedCornerShape(16.dp)).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(color = LocalAppTheme.current.accentColor, modifier = Modifier.size(48.dp))
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.cleaning), fontWeight = FontWeight.Bold)
                if (total > 0) Text("$progress / $total")
            }
        }
    }
    if (done) {
        AlertDialog(
            onDismissRequest = { trash.finished.value = false },
            title = { Text(stringResource(R.string.cleaning_complete)) },
            text = { Text(stringResource(R.string.space_freed_description).replace("###", freed)) },
            confirmButton = { TextButton(onClick = { trash.finished.value = false }) { Text(stringResource(R.string.ok)) } },
        )
    }
}
