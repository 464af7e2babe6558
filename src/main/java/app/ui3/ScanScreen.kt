/*
 * A scan screen keeps one ScanSession per route in a shared map. It binds ImageScanService through
 * the session, starts the scan once the service is bound, and shows progress from the session's
 * flows and states. The scan job fills these states through ScanServiceConnection. ScanBody reads
 * the same session, collects progress, total and completion, and once the job completes composes a
 * callback with the found flag. The companion's lookups turn a screen id into a scan id, and a
 * scan id into the scan type, title and MainViewModel lists the connection fills. When the screen
 * leaves, it unbinds, forgets the session, and clears the view model's connection if that
 * connection is still this one.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.compose.LocalActivity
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.item.CheckedItem
import app.item.ImageFile
import app.item.MainClass
import app.item.ScanType
import app.media2.MainViewModel
import app.media2.ScanServiceConnection
import app.theme.AppTheme
import app.theme.AppTheme2
import app.theme.LocalAppTheme
import app.screens.ComposableContentWrapper
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/**
 * One scan run by the scan screen: the state holders the scan job reports into (through
 * ScanServiceConnection) and the connection that binds ImageScanService and starts the scan.
 */
class ScanSession(val route: String, val scanId: Int) {
    /** Set while the scan job runs (startItemScanGroupBy). */
    val running = MutableStateFlow(false)
    /** Set once the job shows counted progress (isToShowProgressText). */
    val showProgressText = MutableStateFlow(false)
    /** The same running flag as a Compose state, for the scans that take one (startItemScanGroupByOther). */
    val runningOther: MutableState<Boolean> = mutableStateOf(false)
    /** Set when the found groups may be listed (showLazyItemGrid). */
    val showGrid: MutableState<Boolean> = mutableStateOf(false)
    /** Files looked at so far (currentProgressItemGroupBy). */
    val progress = MutableStateFlow(0)
    /** Files to look at (totalItemGroupBy). */
    val total = MutableStateFlow(0)
    /** Set by the job once it has counted the files to look at (isCollectionStarted). */
    val finished: MutableState<Boolean> = mutableStateOf(false)
    /** Set when duplicates were found (isDuplicateItemFoundGroupBy). */
    val found = MutableStateFlow(false)
    /** Set when the job has completed (isScanItemCompletedGroupBy). */
    val completed = MutableStateFlow(false)
    /** Whether every found group is selected (isSelectAllCheckBox). */
    val allSelected: MutableState<Boolean> = mutableStateOf(false)
    val deleteOthers = SnapshotStateList<CheckedItem>()
    /** Images the similar scan could not group. */
    val ungroupedImages = mutableListOf<ImageFile>()

    /**
     * Set only by bind. LaunchedEffect in ScanScreen and the stop check in ScanBody read it to
     * reach the bound service.
     */
    var connection: ScanServiceConnection? = null
        private set

    /**
     * Binds ImageScanService with a connection that runs this session's scan type and reports into
     * this session and [viewModel]'s result lists; the scan itself starts once the service is bound.
     */
    fun bind(context: Context, viewModel: MainViewModel): ScanServiceConnection {
        // The list the scan fills, chosen by scan id, e.g. 6 gives similarPhotoItemList.
        val groups = groupsOf(viewModel, scanId)
        // Every holder of this session and the lists chosen for scanId are handed over
        // positionally. The connection writes into these same objects, which ScanBody observes.
        val conn = ScanServiceConnection(
            scanTypeOf(scanId), AppPreferences, context, running, showProgressText, runningOther, showGrid,
            progress, total, finished, found, groups, viewModel.photoItemList, ungroupedImages, deleteListOf(viewModel, scanId),
            filesOf(viewModel, scanId), selectedFilesOf(viewModel, scanId), completed, viewModel, allSelected,
        )
        // Stored before binding, so the connection is there by the time the launched effect looks
        // for it.
        connection = conn
        // Published on the view model with the running scan id, so code outside this screen can
        // reach the running scan.
        viewModel.imageScanServiceConnection = conn
        viewModel.runningScanId.value = scanId
        // BIND_AUTO_CREATE creates the service if needed. Binding is asynchronous: the connection
        // receives the service later, which is why ScanScreen polls before starting.
        context.bindService(Intent(context, ImageScanService::class.java), conn, Context.BIND_AUTO_CREATE)
        return conn
    }

    /** Unbinds the service (the scan keeps running in it while it is started). */
    fun unbind(context: Context) {
        // Nothing to unbind if bind never ran.
        val conn = connection ?: return
        // unbindService throws IllegalArgumentException for a connection that is not registered.
        try {
            context.unbindService(conn)
        } catch (e: IllegalArgumentException) {
            // Not bound (the bind failed): nothing to release.
        }
    }

    /**
     * Static lookups from screen id to scan id and from scan id to the view model's lists, and the
     * per-route session map. An unknown screen id gives 0, which takes the else branch of every
     * lookup.
     */
    companion object {
        /**
         * The scan id of a scan route's screen id: the numbers ScanNavigationCoroutine and
         * StopScanLambda use (1 photos, 2 audios, 3 videos, 4 documents, 5 WhatsApp media,
         * 6 similar photos, 8 thumbnails, 9 blurry photos, 10 folder scan).
         */
        @JvmStatic
        fun scanIdOf(screenID: String): Int = when (screenID) {
            "PhotoScreenID" -> 1
            "AudioScreenID" -> 2
            "VideoScreenID" -> 3
            "DocsScreenID" -> 4
            "WpDataScreenID" -> 5
            "SimilarPhotoScreenID" -> 6
            "ThumbsDataScreenID" -> 8
            "GroupByBlurryScreenID" -> 9
            "FolderResultScreenID" -> 10
            else -> 0
        }

        /** The scan job ScanServiceConnection runs for a scan id. */
        @JvmStatic
        fun scanTypeOf(scanId: Int): ScanType = when (scanId) {
            // Scan id 7 and unknown ids, including 0 and 10, fall through to LargeMediaFiles.
            1 -> ScanType.FilterPhotos
            2 -> ScanType.Photos
            3 -> ScanType.Videos
            4 -> ScanType.WADocs
            5 -> ScanType.WPStatuses
            6 -> ScanType.SimilarPhotos
            8 -> ScanType.Others
            9 -> ScanType.CopiedVideos
            else -> ScanType.LargeMediaFiles
        }

        /**
         * The flat file list of [viewModel] the thumbnail (8) and blurry-photo (9) scans fill:
         * duplicateItemList and excludedItemList (the lists their trash moves and previews use).
         */
        @JvmStatic
        fun filesOf(viewModel: MainViewModel, scanId: Int): SnapshotStateList<app.item.AllFileDetailsData> =
            if (scanId == 8) viewModel.duplicateItemList else viewModel.excludedItemList

        /** The selected files of [filesOf]'s list: duplicateGroupTypeList (8) or otherItemList (9). */
        @JvmStatic
        fun selectedFilesOf(viewModel: MainViewModel, scanId: Int): SnapshotStateList<app.item.AllFileDetailsData> =
            if (scanId == 8) viewModel.duplicateGroupTypeList else viewModel.otherItemList

        /** The result list of [viewModel] a scan id fills (the list its result screen shows). */
        @JvmStatic
        fun groupsOf(viewModel: MainViewModel, scanId: Int): SnapshotStateList<MainClass> = when (scanId) {
            // Ids 0, 7 and 10 all fill folderItemList.
            1 -> viewModel.photoItemList
            2 -> viewModel.audioItemList
            3 -> viewModel.videoItemList
            4 -> viewModel.docsItemList
            5 -> viewModel.whatsAppItemList
            6 -> viewModel.similarPhotoItemList
            8 -> viewModel.thumbsItemList
            9 -> viewModel.blurryItemList
            else -> viewModel.folderItemList
        }

        /**
         * The groups of [groupsOf]'s list that hold selected files: the scan puts its preselected
         * groups (everything but the first file of each) there, and the trash moves read it.
         */
        @JvmStatic
        fun deleteListOf(viewModel: MainViewModel, scanId: Int): SnapshotStateList<CheckedItem> = when (scanId) {
            1 -> viewModel.photoGroupTypeList
            2 -> viewModel.audioGroupTypeList
            3 -> viewModel.videoGroupTypeList
            4 -> viewModel.docsGroupTypeList
            5 -> viewModel.whatsAppGroupTypeList
            6 -> viewModel.similarPhotoGroupTypeList
            // The thumbnail and blurry scans hold files, not groups. Each call returns a new empty
            // list, not one held by the view model.
            8, 9 -> SnapshotStateList()
            else -> viewModel.folderGroupTypeList
        }

        /** The title (string resource) of a scan id's screen. */
        @JvmStatic
        fun titleOf(scanId: Int): Int = when (scanId) {
            // Ids 5, 7 and 0 have no own title and show R.string.others.
            1 -> R.string.photos
            2 -> R.string.audios
            3 -> R.string.videos
            4 -> R.string.documents
            6 -> R.string.similar_photos
            8 -> R.string.thumbnails
            9 -> R.string.blurry
            10 -> R.string.folder_scan
            else -> R.string.others
        }

        /**
         * One session per route. of reuses it until end removes it, so a recomposition or a second
         * lookup from ScanBody shares the same flows and counters.
         */
        private val sessions = HashMap<String, ScanSession>()

        /** The session of the scan screen for [route], created when the screen first asks. */
        @JvmStatic
        fun of(route: String): ScanSession = sessions.getOrPut(route) { ScanSession(route, scanIdOf(route)) }

        /** Forgets the session of [route] (its screen has left). */
        @JvmStatic
        fun end(route: String) {
            // The next of for this route then builds a fresh session with cleared flags.
            sessions.remove(route)
        }
    }
}

/**
 * The scan screen (route AllDataScanScreen/{screenIDKey}): binds the scan service and starts the
 * scan for [screenID], shows its progress with a stop button, and when it ends goes to the result
 * screen, or to the no-data screen when nothing was found.
 */
@Composable
fun ScanScreen(viewModel: MainViewModel, navController: NavHostController, screenID: String) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val configuration = LocalConfiguration.current
    // Keyed on screenID, so another screen id gets its own session.
    val session = remember(screenID) { ScanSession.of(screenID) }
    // Starts holding the session's scan id and goes to ScanContent as a mutable holder.
    val stateRef = remember(screenID) { Ref.IntRef().also { it.element = session.scanId } }
    // This scope is cancelled when the screen leaves composition, along with anything ScanContent
    // launches in it.
    val scope = rememberCoroutineScope()
    // The composition local is cast to AppTheme because ScanContent and its colours need that
    // type.
    val theme = LocalAppTheme.current as AppTheme
    val isLoading = remember { mutableStateOf(true) }
    val isToShowInGrid = remember { mutableStateOf(false) }
    // Kept false: the results are opened as soon as the scan ends (ScanLaunchCoroutine waits
    // while it is true).
    val holdNavigation = remember { mutableStateOf(false) }

    // Keyed on the session, so binding happens once per session and is undone when the screen
    // leaves or the session changes.
    DisposableEffect(session) {
        val connection = session.bind(context, viewModel)
        // Undo order: release the binding, then drop the session from the map so a later visit
        // starts clean.
        onDispose {
            session.unbind(context)
            ScanSession.end(screenID)
            // Cleared only when it still points at this connection, so a connection stored by a
            // later bind stays.
            if (viewModel.imageScanServiceConnection === connection) viewModel.imageScanServiceConnection = null
        }
    }
    // Keyed on the session like the bind above. It reads the connection the DisposableEffect
    // stored and returns without starting the scan when there is none.
    LaunchedEffect(session) {
        // The scan starts once the service is bound and has handed out itself.
        val connection = session.connection ?: return@LaunchedEffect
        // Checks every 50 ms until the connection has received the service. If the screen leaves
        // first, the coroutine is cancelled at delay and the scan never starts.
        while (connection.scanService == null) delay(50)
        // Called exactly once per session, after the service is known.
        connection.startScan()
    }
    // Landscape gives two columns, so progress and texts sit side by side. 16 and 8 are the block
    // and line spacing in dp.
    Scaffold(containerColor = LocalAppTheme.current.background) { padding ->
        ScanContent(
            activity, theme, configuration, context, stateRef, navController, screenID, true, viewModel,
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1, 16f, 8f,
            theme.accentColor, theme.scanCircleBgColor, isLoading, isToShowInGrid, scope, holdNavigation,
        ).invoke(padding, currentComposer, 0)
    }
}

/**
 * The body of the scan screen under its scaffold: the scan's progress, the files counted, and the
 * stop button, laid out by app.ui.MainFeatureCard (through ComposableContentWrapper); [columns] 2
 * lays the progress and the texts side by side (landscape). Once the scan
 * has ended, [onFinished] is composed with whether duplicates were found (it opens the result or
 * no-data screen); when the scan was stopped from outside (the notification), [onInterrupted] is.
 */
@Composable
fun ScanBody(
    context: Context,
    scanId: Int,
    navController: NavHostController,
    route: String,
    viewModel: MainViewModel,
    columns: Int,
    spacing: Float,
    lineSpacing: Float,
    accentColor: Long,
    trackColor: Long,
    isLoading: MutableState<*>,
    onFinished: ComposableLambda,
    onInterrupted: ComposableLambda,
) {
    // Finds the session ScanScreen created only when route is the same key. Otherwise of creates a
    // new, unbound session.
    val session = remember(route) { ScanSession.of(route) }
    val colors = LocalAppTheme.current
    // Each collectAsState recomposes this body whenever the job updates the flow.
    val progress by session.progress.collectAsState()
    val total by session.total.collectAsState()
    val completed by session.completed.collectAsState()
    // A flow shared through ImageScanService's companion. It is set when a stop is requested
    // outside this screen.
    val stopRequested by ImageScanService.stopRequested.collectAsState()
    val done = completed
    // The theme stores colours as packed Compose colour values in a Long, turned back with
    // toULong.
    val accent = Color(accentColor.toULong())
    val track = Color(trackColor.toULong())
    // With no total yet the share is 0. Otherwise progress 30 of 120 gives 0.25. Values past the
    // total are capped at 1.
    val fraction = if (total > 0) (progress.toFloat() / total).coerceIn(0f, 1f) else 0f

    // The centre text of the ring, e.g. 0.25 shows "25%".
    val share = @Composable {
        Text("${(fraction * 100).toInt()}%", color = colors.textColor, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    }
    // The title, state line, counts, hint and stop button, handed to the wrapper as one block.
    val texts = @Composable {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(lineSpacing.dp)) {
            Text(stringResource(ScanSession.titleOf(scanId)), color = colors.textColor, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
            // After completion, "completed" wins. Before it, the similar-photo scan (6) has its
            // own wording.
            Text(
                stringResource(if (done) R.string.scan_completed else if (scanId == 6) R.string.scanningsimilar else R.string.scanning_files),
                color = colors.grayText,
                fontSize = 15.sp,
            )
            // The counts appear once the job reports counted progress, or as soon as a total is
            // known.
            if (session.showProgressText.collectAsState().value || total > 0) {
                Text("$progress / $total", color = colors.textColor, fontSize = 16.sp)
            }
            Text(stringResource(R.string.scanning_hint), color = colors.grayText, fontSize = 13.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(spacing.dp))
            // Disabled once the scan has completed, so a finished scan cannot be stopped. Case 0
            // is the button's path through StopScanLambda.
            Button(
                onClick = StopScanLambda(context, scanId, viewModel, navController, 0),
                enabled = !done,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accent, contentColor = Color.White),
            ) {
                Text(stringResource(R.string.cancel), fontSize = 16.sp)
            }
        }
    }
    // The ring and the texts: one above the other, or side by side when [columns] is 2 or more.
    ComposableContentWrapper(
        spacing.dp, 0L, (spacing * 2).dp, 0L, 180.dp, accent, 0L, "", track, 0L, columns >= 2,
        colors as AppTheme, route, viewModel, share, texts, isLoading,
    )()
    // After completion, onFinished is composed on every recomposition, not just once. The
    // interrupted branch needs a bound service and this scan route on top of the back stack, so it
    // does not fire after the screen has been left.
    if (done) {
        // found is read from the flow itself: the job sets it just before it completes.
        onFinished.invoke(session.found.value, currentComposer, 0)
    } else if (stopRequested && session.connection?.scanService != null &&
        navController.currentBackStackEntry?.destination?.route == "AllDataScanScreen/{screenIDKey}"
    ) {
        // Stopped from outside (the notification) while this screen is still shown; the stop
        // button leaves the screen itself.
        onInterrupted.invoke(currentComposer, 0)
    }
}

/** [ScanBody] inside the scaffold's [padding]. */
@Composable
fun ScanBody(
    padding: PaddingValues,
    context: Context,
    scanId: Int,
    navController: NavHostController,
    route: String,
    viewModel: MainViewModel,
    columns: Int,
    spacing: Float,
    lineSpacing: Float,
    accentColor: Long,
    trackColor: Long,
    isLoading: MutableState<*>,
    onFinished: ComposableLambda,
    onInterrupted: ComposableLambda,
) {
    // Applies the scaffold's insets once, then composes the body.
    Box(Modifier.padding(padding)) {
        ScanBody(context, scanId, navController, route, viewModel, columns, spacing, lineSpacing, accentColor, trackColor, isLoading, onFinished, onInterrupted)
    }
}
