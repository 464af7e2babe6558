/*
 * Gathers the app's Compose screens and dialogs together with notification, background-work,
 * binary serialization, list-scrolling and view-model helpers, all in the companion of an abstract
 * class. Entry points that take a Composer and a change mask only forward through
 * runtime.composeWith or common.composeValue to the matching composable, filling defaults and
 * casting untyped lambdas on the way. MainScreen, the options sheet and the dialogs share state
 * held in MainActivityViewModel's flows and static states, in AppPreferences and in
 * CustomNotificationHandlerActivity's state holders. dataToByteArray and readDataValue share one
 * tag table: writeDataValue emits a tag, the value and then the key, so a reader must read the tag
 * byte before calling readDataValue and the key after it.
 */
package app.utils

import V0.j
import M2.G_2
import M2.c_2
import M2.e_2
import M2.f_2
import M2.g_2
import M2.i_2
import M2.o_2
import M2.r
import M2.v_2
import L2.I_2
import ads.AppOpenAdManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import channels.ChannelFactory
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.briletia.duplicate.similar.files.photo.finder.cleaner.CustomNotificationHandlerActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.notifications.NotificationWorker
import app.ui3.AppPreferences
import common.ShowSortingViewOptionsBottomSheet
import compat.ChannelCompat
import components.CustomBackHandler
import components.ObserveLifecycle
import components.PermissionInfoDialog
import components.RateUsDialog
import components.rememberWindowSizeClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.item.FeatureType
import model.ListDisplayType
import model.ListItemInfo
import notification.NotificationContent
import notification.NotificationRecurrence
import theme.AppColors
import theme.LocalAppColors
import viewmodel.MainActivityViewModel
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import androidx.lifecycle.compose.LocalLifecycleOwner as LocalComposeLifecycleOwner
import G.k
import G.q
import L2.a
import L2.d
import L2.f
import L2.h
import M2.c
import M2.p0
import h4.c
import L2.b
import L2.m
import M2.f
import M2.g
import M2.h
import M2.i
import M2.j
import U2.h
import U2.i
import U2.y
import U2.c
import androidx.recyclerview.widget.b
import androidx.recyclerview.widget.e
import androidx.recyclerview.widget.k
import androidx.recyclerview.widget.l

/**
 * Shared helpers for the compose screens, notifications, work scheduling and serialization.
 */
abstract class AppComposeUtils : G1.h_2 {
    /**
     * Every helper lives in the companion, so callers use them without an instance; the class body
     * itself adds only measureLine.
     */
    companion object {
        const val ZERO = 0x0

        /** WorkManagerImpl's statics (M2.WorkManagerStatics) under the class's R8 name, for `r.Y(context)`. */
        private val r: M2.WorkManagerStatics get() = M2.WorkManagerStatics

        /** stringResource(id), read in composition. */
        @JvmStatic
        fun stringRes(id: Int, composer: androidx.compose.runtime.Composer): String = L2.H_2.U(id, composer)

        /** Rethrows the exception of a failed raw Result value (compiled coroutine frames): throwIfFailure. */
        @JvmStatic
        fun throwOnFailure(value: Any?) = throwIfFailure(value)

        /** True when [state] holds true. */
        @JvmStatic
        fun isTrue(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean

        /** True on a large screen (the isTablet boolean resource). */
        @Composable
        fun isLargeScreen(): Boolean = androidx.compose.ui.res.booleanResource(R.bool.isTablet)

        /**
         * Glide's preloading data for the items of [loader] (rememberGlidePreloadingData): images of
         * [sizeSpec] (a packed Size) are preloaded [type] items ahead, each request shaped by [node]
         * (the request builder transform).
         */
        @OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
        @JvmStatic
        fun rememberThumbnailLoader(
            loader: List<*>,
            sizeSpec: Long,
            type: Int,
            node: Any,
            composer: androidx.compose.runtime.Composer
        ): com.bumptech.glide.integration.compose.GlidePreloadingData<Any> = common.composeValue(composer, 0) {
            // sizeSpec is split with its high 32 bits read as the width's float bits and its low
            // 32 bits as the height's. The list and the request transform are cast without a
            // check, so a mismatched type fails where the value is later used rather than here.
            com.bumptech.glide.integration.compose.rememberGlidePreloadingData<Any>(
                runtime.uncheckedCast<List<Any>>(loader),
                Size(Float.fromBits((sizeSpec shr 32).toInt()), Float.fromBits(sizeSpec.toInt())),
                type,
                null,
                runtime.uncheckedCast(node)
            )
        }

        /** ShowTitledDialog with the compiled tail: bits 3 and 4 of [default] take cancelable and hasPermission's defaults. */
        @JvmStatic
        @JvmName("ShowTitledDialog\$c")
        fun ShowTitledDialog(
            titleText: String,
            message: String,
            negative: Boolean,
            cancelable: Boolean,
            hasPermission: Boolean,
            setDialogBoolean: Function1<*, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            default: Int
        ) = runtime.composeWith(composer, changed) {
            // Bits in default override the passed values: default = 24 (0b11000) forces both
            // cancelable and hasPermission to false, while default = 8 forces only cancelable and
            // keeps hasPermission as passed.
            ShowTitledDialog(
                titleText,
                message,
                negative,
                if (default and 0b1000 != 0) false else cancelable,
                if (default and 0b10000 != 0) false else hasPermission,
                runtime.uncheckedCast<(Boolean) -> Unit>(setDialogBoolean)
            )
        }

        /** ShowFileInfoDialog with the compiled tail; a missing delete or share action does nothing. */
        @JvmStatic
        fun FileInfoDialog(
            fileText: String,
            onDismissRequest: () -> Unit,
            deleteFileFromHome: (() -> Unit)?,
            shareFile: (() -> Unit)?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) = runtime.composeWith(composer, changed) {
            ShowFileInfoDialog(fileText, onDismissRequest, deleteFileFromHome ?: {}, shareFile ?: {})
        }

        /**
         * The progress ring (ProgressRing) with the compiled argument list: colours are packed, sizes
         * are dp and packed text units.
         */
        @JvmStatic
        fun progressRing(
            size: Float,
            current: Int,
            total: Int,
            trackColor: Long,
            trackWidth: Float,
            progressColor: Long,
            progressWidth: Float,
            valueSize: Long,
            valueColor: Long,
            progressText: String,
            labelText: String?,
            labelSize: Long,
            labelColor: Long,
            showLabel: Boolean,
            colors: AppColors,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) = runtime.composeWith(composer, changed) {
            // Each Long colour is taken bit for bit as Color's packed ULong, and valueSize and
            // labelSize are wrapped back into TextUnit by material.Lowered.box, so callers must
            // pass packed values, not ARGB ints or plain sp numbers.
            ProgressRing(
                size, current, total, androidx.compose.ui.graphics.Color(trackColor.toULong()), trackWidth,
                androidx.compose.ui.graphics.Color(progressColor.toULong()), progressWidth,
                material.Lowered.box(androidx.compose.ui.unit.TextUnit::class.java, valueSize),
                androidx.compose.ui.graphics.Color(valueColor.toULong()), progressText, labelText,
                material.Lowered.box(androidx.compose.ui.unit.TextUnit::class.java, labelSize),
                androidx.compose.ui.graphics.Color(labelColor.toULong()), showLabel, colors
            )
        }

        /**
         * LazyColumn with the compiled argument list (the order R8 left): only [modifier], the
         * [verticalArrangement] and the [content] (a LazyListScope.() -> Unit) are given at the call
         * sites; the other slots are null or flagged in [defaults] and take LazyColumn's defaults.
         */
        @JvmStatic
        fun lazyList(
            changed: Int,
            defaults: Int,
            state: androidx.compose.foundation.lazy.LazyListState?,
            verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
            contentPadding: PaddingValues?,
            horizontalAlignment: Alignment.Horizontal?,
            composer: androidx.compose.runtime.Composer,
            flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
            modifier: Modifier?,
            content: Any,
            unused: Any?,
            reverseLayout: Boolean
        ) = runtime.composeWith(composer, changed) {
            // Each null slot is replaced here: no modifier becomes the empty Modifier, no state a
            // fresh rememberLazyListState, no padding 0.dp, no arrangement Top and no alignment
            // Start; content is cast to the list-scope lambda without a check.
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = modifier ?: Modifier,
                state = state ?: rememberLazyListState(),
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                verticalArrangement = verticalArrangement ?: androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = horizontalAlignment ?: Alignment.Start,
                content = runtime.uncheckedCast(content)
            )
        }

        /** [isTabletLayout], for code that holds the composer by hand. */
        @JvmStatic
        fun isTabletLayout(composer: androidx.compose.runtime.Composer): Boolean =
            common.composeValue(composer, 0) { isTabletLayout() }

        /**
         * Picks the tablet layout from the current width in dp, with a higher bar in landscape
         * (orientation 2): a 700 dp portrait screen gives true because 700 > 600, while an 800 dp
         * landscape screen gives false because 800 is not above 840. Reading LocalConfiguration
         * makes callers recompose when the configuration changes.
         */
        @Composable
        public fun isTabletLayout(): Boolean {
            var isTabletLayout: Boolean
            val screenWidth = LocalConfiguration.current.screenWidthDp
            val orientation = LocalConfiguration.current.orientation
            if (orientation == 2) {
                isTabletLayout = screenWidth > 840
            } else {
                isTabletLayout = screenWidth > 600
            }
            return isTabletLayout
        }

        /**
         * Shows message in a Dialog whose outside dismissal calls setDialogBoolean(false); the
         * visible flag, the sequence counter and the colours are handed to AlertDialogContent,
         * which draws the content.
         */
        @Composable
        fun ShowTitledDialog(
            titleText: String,
            message: String,
            negative: Boolean,
            cancelable: Boolean = false,
            hasPermission: Boolean = false,
            setDialogBoolean: (Boolean) -> Unit,
        ) {
            val context = LocalContext.current
            val positiveColor = colorResource(R.color.theme_gradient_start)
            val negativeColor = colorResource(R.color.theme_gradient_end)
            val isSmallScreen = LocalConfiguration.current.screenWidthDp < 340
            // The visible flag starts true only when neither negative nor hasPermission is set;
            // MainScreen always passes hasPermission true, so its dialogs start with false here.
            val showDialog = if (!negative && !hasPermission) {
                remember { mutableStateOf(true) }
            } else {
                remember { mutableStateOf(false) }
            }
            // dialogSequence starts at 3, and the same state object goes to both
            // AlertDialogContent and runDialogCountdown.
            val dialogSequence = remember { mutableIntStateOf(3) }
            // Keyed on setDialogBoolean, so a new callback produces a new dismiss lambda and an
            // unchanged one keeps the old.
            val onDismiss = remember(setDialogBoolean) { { setDialogBoolean(false) } }

            Dialog(onDismissRequest = onDismiss) {
                AlertDialogContent(
                    titleText,
                    positiveColor,
                    negativeColor,
                    message,
                    cancelable,
                    negative,
                    isSmallScreen,
                    showDialog,
                    context,
                    setDialogBoolean,
                    dialogSequence
                )
            }
            // A non-negative dialog starts runDialogCountdown once when it enters composition,
            // since LaunchedEffect(Unit) never restarts; a negative one instead sets showDialog to
            // true during every composition, so nothing can keep it false while negative stays
            // set.
            if (!negative) {
                LaunchedEffect(Unit) {
                    runDialogCountdown(hasPermission, showDialog, dialogSequence)
                }
            } else {
                showDialog.value = true
            }
        }

        fun defaultDensity(): Density = Density(1.0f, 1.0f)

        /**
         * WindowCompat.setDecorFitsSystemWindows: the API 35 branch must come first because those
         * versions also pass the R check. Before R, the 0x700 layout bits are cleared when the decor
         * fits the system windows and set otherwise, and other flags are left as they were.
         */
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                    window.setDecorFitsSystemWindows(decorFitsSystemWindows)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    window.setDecorFitsSystemWindows(decorFitsSystemWindows)
                }
                else -> {
                    val decorView = window.decorView
                    @Suppress("DEPRECATION")
                    val systemUiVisibility = decorView.systemUiVisibility
                    @Suppress("DEPRECATION")
                    decorView.systemUiVisibility = if (decorFitsSystemWindows) {
                        // Example: a value of 0x1704 with decorFitsSystemWindows true becomes
                        // 0x1004, and 0x0004 with false becomes 0x0704.
                        systemUiVisibility and 0x700.inv()
                    } else {
                        systemUiVisibility or 0x700
                    }
                }
            }
        }

        /** [ShowOptionsDialog] with the compiled tail, for the restart lambda that re-runs it (ExcludeDialogContent). */
        @JvmStatic
        @JvmName("ShowOptionsDialog\$c")
        fun ShowOptionsDialog(
            checkedItem: Int,
            listArray: Array<String>,
            syncEntries: CoroutineScope,
            appPreference: AppPreferences,
            context: Context,
            viewModel: MainActivityViewModel,
            setDialogBoolean: () -> Unit,
            title: String,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) = runtime.composeWith(composer, changed) {
            ShowOptionsDialog(checkedItem, listArray, syncEntries, appPreference, context, viewModel, setDialogBoolean, title)
        }

        /**
         * Shows the choices as a radio list in a bottom sheet that opens fully expanded and has no
         * drag handle. Both checkedItem and listArray are captured only on first composition, so
         * later arguments are ignored while the sheet stays; checkedItem must be a valid index
         * into listArray or the first read of entries throws ArrayIndexOutOfBoundsException.
         * Dismissing the sheet runs handleOptionsCancel, while the choice path goes through a
         * BoundLambda built from the same scope, preferences, context, view model and callback.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun ShowOptionsDialog(
            checkedItem: Int,
            listArray: Array<String>,
            syncEntries: CoroutineScope,
            appPreference: AppPreferences,
            context: Context,
            viewModel: MainActivityViewModel,
            setDialogBoolean: () -> Unit,
            title: String
        ) {
            val selectedItem by remember { mutableIntStateOf(checkedItem) }
            val entries = remember { listArray }
            // The current choice's text is state held here; RadioButtonDialog receives both the
            // value and its setter.
            val (currentEntryText, setCurrentEntryText) = remember { mutableStateOf(entries[selectedItem]) }
            val onCancelPressed: () -> Unit = {
                handleOptionsCancel(syncEntries, appPreference, context, viewModel, setDialogBoolean)
            }
            // The tablet flag comes straight from the isTablet resource, not from width and
            // orientation as isTabletLayout computes it.
            val isLargeLandscape = context.resources.getBoolean(R.bool.isTablet)
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val sheetColor = LocalAppColors.current.surface
            val bottomSheetNoHandler = remember(onCancelPressed) { { onCancelPressed() } }
            ModalBottomSheet(
                onDismissRequest = bottomSheetNoHandler,
                modifier = Modifier.fillMaxWidth(),
                sheetState = sheetState,
                containerColor = sheetColor,
                dragHandle = {},
            ) {
                RadioButtonDialog(title, entries, currentEntryText, setCurrentEntryText, isLargeLandscape, app.settings.ui.BoundLambda(syncEntries, appPreference, context, viewModel, setDialogBoolean))
            }
        }

        /**
         * composed reads the navigation bar insets inside composition for each element that uses
         * this modifier, and only the bottom edge is padded; the sides stay untouched.
         */
        fun Modifier.withNavigationBarPadding(): Modifier = composed {
            padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        }

        /**
         * Supplies the context and a coroutine scope tied to this composition, so work launched
         * through syncEntries is cancelled once the dialog leaves composition; onDismiss becomes
         * the sheet's callback.
         */
        @Composable
        fun ShowMainActivityDialog(
            mainActivityViewModel: MainActivityViewModel,
            titleText: String,
            checkedItem: Int,
            appPreference: AppPreferences,
            listArray: Array<String>,
            onDismiss: () -> Unit
        ) {
            val context = LocalContext.current
            val syncEntries = rememberCoroutineScope()
            ShowOptionsDialog(
                checkedItem = checkedItem,
                listArray = listArray,
                syncEntries = syncEntries,
                appPreference = appPreference,
                context = context,
                viewModel = mainActivityViewModel,
                setDialogBoolean = onDismiss,
                title = titleText
            )
        }

        /**
         * Main screen: a Scaffold with the shared top bar and MainActivityContent, then up to four
         * overlays chosen from state: the permission info dialog, the trash or delete
         * confirmation, the confirm dialog shown when duplicate files are available, and the
         * sorting sheet. The local states created here are handed to MainActivityContent and
         * handleLifecycleEvent, so any change those make redraws the overlays here.
         */
        @Composable
        fun MainScreen(
            viewModel: MainActivityViewModel,
            navController: NavController
        ) {
            val context = LocalContext.current
            val appPreference = remember { AppPreferences }
            val isTablet = remember { mutableStateOf(false) }
            val configuration = LocalConfiguration.current
            // isTablet is rewritten on every composition, true in landscape (orientation 2) and
            // false otherwise, so it follows rotation without a key.
            if (configuration.orientation == 2) {
                isTablet.value = true
            } else {
                isTablet.value = false
            }

            val showHomeContent = MainActivityViewModel.showHomeContent.value
            val isDuplicateFilesAvailable by viewModel.isDuplicateFilesAvailable.collectAsState()
            val customSaveFolderText = MainActivityViewModel.customSaveFolderText.collectAsState()
            val permissionGranted by viewModel.permissionGranted.collectAsState()

            val rateUsHasDialog = remember { mutableStateOf(viewModel.hasRateUsDialog) }
            val rateUsDialogText = MainActivityViewModel.rateUsDialogText.collectAsState()
            val viewState = remember { mutableStateOf(viewModel.initialViewState) }
            val activity = LocalActivity.current
            // The ad check runs on every composition of MainScreen: for a non-pro user with ads
            // enabled, one shared AppOpenAdManager is created with argument 2 the first time it is
            // needed, and showAdIfAvailable gets the current activity, which may be null.
            if (!appPreference.isProUser(context) && AppOpenAdManager.isAdEnabled) {
                if (AppOpenAdManager.instance == null) {
                    AppOpenAdManager.instance = AppOpenAdManager(2)
                }
                val appOpenAdManager = AppOpenAdManager.instance!!
                appOpenAdManager.showAdIfAvailable(activity)
            }

            val showConfirmDialog = remember { mutableStateOf(false) }
            val isAlternateMode = remember { mutableStateOf(false) }
            val showSortingViewOptions = remember { mutableStateOf(false) }
            // The sorting sheet opens on this ListTypeGroupByThumbs item unless the state is
            // changed elsewhere.
            val selectedListItem = remember { mutableStateOf(ListItemInfo("ListTypeGroupByThumbs")) }

            // Back on this screen finishes the activity instead of popping navController.
            CustomBackHandler(onBack = { activity?.finish() })

            val theme = LocalAppColors.current
            val listState = rememberLazyListState()

            Scaffold(
                topBar = {
                    CommonTopAppBar(theme, activity, navController, viewModel, rateUsDialogText, rateUsHasDialog, context)
                },
                containerColor = theme.background
            ) { innerPadding ->
                MainActivityContent(
                    innerPadding,
                    showHomeContent,
                    context,
                    configuration,
                    isTablet,
                    listState,
                    theme,
                    viewState,
                    viewModel,
                    selectedListItem,
                    showSortingViewOptions,
                    customSaveFolderText,
                    isAlternateMode,
                    showConfirmDialog
                )
            }

            // While permission is granted the info dialog stays composed; its message picks the
            // restored or deleted template and swaps ### for dialogReplacementText, so a template
            // "### files restored" with "3" reads "3 files restored". Its onDismiss does nothing,
            // so from this side hiding it depends on permissionGranted turning false.
            if (permissionGranted) {
                val message = if (isAlternateMode.value) {
                    stringResource(R.string.restored_message).replace(
                        "###",
                        MainActivityViewModel.dialogReplacementText.collectAsState().value
                    )
                } else {
                    stringResource(R.string.deleted_message).replace(
                        "###",
                        MainActivityViewModel.dialogReplacementText.collectAsState().value
                    )
                }
                PermissionInfoDialog(
                    message,
                    viewModel,
                    buttonText = stringResource(R.string.ok),
                    onDismiss = {}
                )
            }

            // The confirmation shows while showConfirmDialog is true and clears it on dismiss.
            // negative is the inverse of alternate mode, so in alternate mode ShowTitledDialog
            // starts hidden and runs its countdown, and otherwise it is forced visible at once.
            if (showConfirmDialog.value) {
                val title = if (isAlternateMode.value) stringResource(R.string.files_restored_title) else stringResource(R.string.files_deleted_title)
                val message = if (isAlternateMode.value) {
                    stringResource(R.string.delete_permanently_message).replace(
                        "###",
                        MainActivityViewModel.dialogReplacementText.collectAsState().value
                    )
                } else {
                    stringResource(R.string.moved_to_trash_message).replace(
                        "###",
                        MainActivityViewModel.dialogReplacementText.collectAsState().value
                    )
                }
                ShowTitledDialog(
                    titleText = title,
                    message = message,
                    negative = !isAlternateMode.value,
                    cancelable = true,
                    hasPermission = true,
                    setDialogBoolean = { showConfirmDialog.value = false }
                )
            }

            val lifecycleOwner = LocalComposeLifecycleOwner.current
            // The observer is remembered once and closes over the two MutableState objects, which
            // keep their identity across recompositions, so handleLifecycleEvent always writes the
            // live states.
            val onLifecycleEvent = remember {
                { event: Lifecycle.Event -> handleLifecycleEvent(event, isAlternateMode, showConfirmDialog) }
            }
            ObserveLifecycle(lifecycleOwner, onLifecycleEvent)

            // In normal mode delete_confirm must hold at least two newline-separated lines: the
            // first becomes the header and the second the template, and a one-line string throws
            // IndexOutOfBoundsException; alternate mode reads only the first line and uses the
            // restore template. ### is replaced with rateUsReplacementText, and alternate mode
            // also sets the OK button to 200 dp wide and raises both text sizes from 12 to 14 sp.
            if (isDuplicateFilesAvailable) {
                val list: List<String> = stringResource(R.string.delete_confirm).split("\\n".toRegex())
                val headerText = list[0]
                val titleTemplate = if (isAlternateMode.value) stringResource(R.string.restore_confirm_message) else list[1]
                val titleText = titleTemplate.replace("###", viewModel.rateUsReplacementText.collectAsState().value)
                val okText = if (!isAlternateMode.value) stringResource(R.string.delete) else stringResource(R.string.cancel)
                val laterModifier = Modifier.width(100.dp).height(40.dp)
                val okModifier = if (isAlternateMode.value) {
                    Modifier.width(200.dp).height(40.dp)
                } else {
                    Modifier.fillMaxWidth().height(40.dp)
                }
                val isLandscape = isAlternateMode.value
                RateUsDialog(
                    headerText,
                    titleText,
                    false,
                    stringResource(R.string.cancel),
                    okText,
                    laterModifier,
                    okModifier,
                    if (isAlternateMode.value) 14.sp else 12.sp,
                    if (isAlternateMode.value) 14.sp else 12.sp,
                    isLandscape,
                    onOkCancelButtonClicked = {
                        handleRateUsClick(context, viewModel, navController, activity, isAlternateMode)
                    }
                )
            }

            // The sheet gets the selected item with thumbnail display and, on dismiss, only resets
            // its own flag.
            if (showSortingViewOptions.value) {
                ShowSortingViewOptionsBottomSheet(
                    item = selectedListItem.value,
                    viewModel = viewModel,
                    displayType = ListDisplayType.THUMBNAILS,
                    onDismiss = { showSortingViewOptions.value = false }
                )
            }
        }

        /**
         * Full-screen Scaffold that passes the thirteen themeKeys, the our_apps_names array and a
         * grid sizing to ThemeSheetContent; ThemeTopBar and the back handler both lead to
         * onDismissRequest.
         */
        @Composable
        fun ThemePickerSheet(
            currentTheme: AppColors,
            onDismissRequest: () -> Unit
        ) {
            val context = LocalContext.current
            val activity = LocalActivity.current
            val configuration = LocalConfiguration.current
            val themeKeys = listOf("pdf", "fl", "mg", "ac", "psc", "qr", "st", "cl", "fa", "al", "cm", "sw", "mi")
            val appPreference = remember { AppPreferences }
            val isTablet = remember { mutableStateOf(false) }
            if (configuration.orientation == 2) {
                isTablet.value = true
            } else {
                isTablet.value = false
            }
            // The names array is read once for this composition's lifetime, so a configuration
            // change that keeps the composition keeps the old names.
            val themeNames = remember { context.resources.getStringArray(R.array.our_apps_names) }
            val windowSizeClass = if (activity == null) null else rememberWindowSizeClass(activity)
            val isCompactWidth = windowSizeClass != null &&
                windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
            // Compact width uses three fixed columns; medium width uses adaptive cells of 150 dp
            // when the height is compact, else 180 dp; expanded uses 180 dp or 200 dp the same
            // way; with no activity there is no size class and cells are adaptive at 180 dp.
            val gridCells = when (windowSizeClass?.widthSizeClass) {
                WindowWidthSizeClass.Compact -> GridCells.Fixed(3)
                WindowWidthSizeClass.Medium -> GridCells.Adaptive(
                    if (windowSizeClass!!.heightSizeClass == WindowHeightSizeClass.Compact) 150.dp else 180.dp
                )
                WindowWidthSizeClass.Expanded -> GridCells.Adaptive(
                    if (windowSizeClass!!.heightSizeClass == WindowHeightSizeClass.Compact) 180.dp else 200.dp
                )
                else -> GridCells.Adaptive(180.dp)
            }
            val onDismiss = remember(onDismissRequest) { { onDismissRequest() } }
            CustomBackHandler(onBack = onDismiss)
            // Zero content insets stop the Scaffold from padding for system bars, so innerPadding
            // covers only what the top bar takes.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { ThemeTopBar(currentTheme, appPreference, context, onDismissRequest) },
                containerColor = currentTheme.background,
                contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
            ) { innerPadding ->
                ThemeSheetContent(
                    innerPadding,
                    windowSizeClass,
                    gridCells,
                    appPreference,
                    context,
                    themeKeys,
                    currentTheme,
                    isCompactWidth,
                    activity,
                    themeNames
                )
            }
        }

        /**
         * Registers the callback for as long as this call stays composed and changes only its
         * fields afterwards, so the dispatcher sees no new registration when onBack or enabled
         * change. It needs a LocalOnBackPressedDispatcherOwner and fails with
         * IllegalStateException through error() when none is provided.
         */
        @Composable
        fun BackHandler(
            enabled: Boolean,
            onBack: suspend (Flow<BackEventCompat>) -> Unit,
        ) {
            val updatedOnBack = rememberUpdatedState(onBack)
            val onBackScope = rememberCoroutineScope()
            // Keep one callback for the whole composition and refresh what it calls
            val backCallback = remember {
                f.n_2(enabled).apply {
                    d = onBackScope
                    e = updatedOnBack.value
                }
            }
            // remember with these keys runs its block during composition whenever onBack or the
            // scope changes, writing the new values into e and d.
            remember(updatedOnBack.value, onBackScope) {
                backCallback.e = updatedOnBack.value
                backCallback.d = onBackScope
            }
            // enabled reaches the callback from an effect after composition, so until it runs the
            // callback keeps the value it was created or last set with.
            LaunchedEffect(enabled) {
                backCallback.isEnabled = enabled
            }
            val backDispatcher = (LocalOnBackPressedDispatcherOwner.current
                ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"))
                .onBackPressedDispatcher

            val lifecycleOwner = LocalLifecycleOwner.current

            // A change of lifecycle owner, dispatcher or callback disposes the old registration
            // first, so the callback is not added twice.
            DisposableEffect(lifecycleOwner, backDispatcher, backCallback) {
                // Add callback to the backDispatcher
                backDispatcher.addCallback(lifecycleOwner, backCallback)

                // When the effect leaves the Composition, remove the callback
                onDispose {
                    backCallback.remove()
                }
            }
        }

        /**
         * Dialog capped at 90% width and 80% height: the first padding is an outer margin before
         * the clip, then the rounded shape and background, then inner padding for the content.
         * Title and file text are each cut at two lines. Delete and Share only invoke the passed
         * lambdas; nothing here closes the dialog, so callers dismiss it themselves.
         */
        @Composable
        fun ShowFileInfoDialog(
            fileText: String,
            onDismissRequest: () -> Unit,
            deleteFileFromHome: () -> Unit,
            shareFile: () -> Unit
        ) {
            val bg = LocalAppColors.current.background
            Dialog(onDismissRequest = onDismissRequest) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .fillMaxHeight(0.8f)
                        .padding(PaddingValues(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(bg)
                        .padding(16.dp),
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.show_file_dialog_title),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = fileText,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier
                            .align(Alignment.End)
                            .fillMaxWidth()
                            .background(bg),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weighted spacer takes all free width, pushing both buttons to the
                        // end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Button(
                            onClick = deleteFileFromHome,
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
                        ) {
                            Text(text = stringResource(id = R.string.delete_title))
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Button(
                            onClick = shareFile,
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
                        ) {
                            Text(text = stringResource(id = R.string.Share))
                        }
                    }
                }
            }
        }

        /**
         * Suspends until the Play services Task finishes. A finished task is answered at once: its
         * exception is thrown first, then a cancelled task raises CancellationException, otherwise
         * its result is returned. An unfinished one gets a completion listener on a direct
         * executor, so it runs on whichever thread completes the task, and resumes with the
         * result, resumes with the exception or cancels the coroutine. Cancelling the coroutine
         * does not cancel the task, as no cancellation handler is attached.
         */
        suspend fun <T> Task<T>.awaitTask(): T {
            if (isComplete) {
                val e = exception
                if (e != null) {
                    throw e
                }
                if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                }
                return result
            }
            return suspendCancellableCoroutine { cont ->
                addOnCompleteListener(Executor { it.run() }) {
                    val e = it.exception
                    if (e == null) {
                        if (it.isCanceled) cont.cancel() else cont.resume(it.result)
                    } else {
                        cont.resumeWithException(e)
                    }
                }
            }
        }

        /**
         * Returns a width cap for a mode: 2 gives 900, 1 gives 480 and any other value 0.
         */
        fun getMaxDialogWidth(mode: Int): Float =
            if (mode == 2) 900f else if (mode == 1) 480f else 0f

        /**
         * Stores the owner on this view under view_tree_on_back_pressed_dispatcher_owner; passing
         * null sets the entry to null.
         */
        fun View.setBackPressedDispatcherOwnerTag(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner?) {
            setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        /**
         * Posts a notification that opens the app through a deep link to the chosen screen. On API
         * 26+ the channel is created first, since notifications there need a channel. Before
         * building, it records the recurrence and feature to open in
         * CustomNotificationHandlerActivity's states and in preferences under featureTypeToOpen,
         * and sets notificationHandledState to false.
         */
        fun showCustomNotification(context: Context, notification: NotificationContent) {
            val appPreference = AppPreferences
            if (Build.VERSION.SDK_INT >= 26) {
                ChannelCompat.prepare()
                val channel = ChannelFactory.create()
                ChannelFactory.configure(channel)
                context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            }
            val recurrence = notification.recurrence
            // A recurring ten-day notification with FeatureType.NONE stores null rather than NONE,
            // and putString with null removes featureTypeToOpen; every other combination keeps the
            // given type.
            val featureType =
                if (recurrence == NotificationRecurrence.RECURRING_10_DAYS && notification.featureType == FeatureType.NONE) {
                    null
                } else {
                    notification.featureType
                }
            CustomNotificationHandlerActivity.featureTypeState.value = featureType
            // targetScreen's ordinal selects the route: 0 HomeScreen, 1 SimilarPhotoScreenID, 2
            // GroupByBlurryScreenID, 3 FolderSelectScreen; any other throws
            // NoWhenBranchMatchedException after featureTypeState is set but before the recurrence
            // and preferences are written.
            val route = when (notification.targetScreen.ordinal) {
                0 -> "HomeScreen"
                1 -> "SimilarPhotoScreenID"
                2 -> "GroupByBlurryScreenID"
                3 -> "FolderSelectScreen"
                else -> throw NoWhenBranchMatchedException()
            }
            CustomNotificationHandlerActivity.recurrenceState.value = recurrence
            val featureToOpen = CustomNotificationHandlerActivity.featureTypeState.value
            appPreference.init(context)
            val sharedPreferences = appPreference.sharedPreferences
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putString("featureTypeToOpen", featureToOpen?.name)
                editor.apply()
            }
            CustomNotificationHandlerActivity.notificationHandledState.value = false
            // The route is appended to the app's custom scheme URI, and setPackage limits the
            // intent to components of this app.
            val uri = Uri.parse("myappdfr://customnotidfr/" + route)
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setFlags(335544320)
            intent.setPackage(context.packageName)
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592)
            val builder = NotificationCompat.Builder(context, "daily_engagement_channel")
                .setSmallIcon(R.drawable.ic_stat_notify)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setPriority(0)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
                .setAutoCancel(true)
            val notificationManager = NotificationManagerCompat.from(context)
            // On API 33+ without POST_NOTIFICATIONS granted (checkSelfPermission not 0,
            // PERMISSION_GRANTED) it returns silently, after the states and preference have
            // already been written.
            if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0
            ) {
                return
            }
            // The id is the current time in milliseconds truncated to Int, so separate posts
            // normally get distinct ids and do not replace each other; two in the same millisecond
            // would share one.
            notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
        }

        /**
         * Throws the throwable held in c when value is an h4.j_2; any other value, null included,
         * returns with no effect.
         */
        @JvmStatic
        fun throwIfFailure(value: Any?) {
            if (value is h4.j_2) {
                throw value.c
            }
        }

        /**
         * Serializes data.a: two fixed shorts, the entry count as an Int, then one record per
         * entry from writeDataValue. Example: one Int under key "id" takes 8 header bytes plus 1
         * tag, 4 value, 2 length and 2 key bytes, 17 in all. Output over 10240 bytes throws
         * IllegalStateException, which is not caught here; an IOException, including writeUTF's
         * error for a string above 65535 encoded bytes, is logged and yields an empty array. A key
         * that is not a String fails the cast.
         */
        fun dataToByteArray(data: L2.j_2): ByteArray {
            return try {
                val stream = ByteArrayOutputStream()
                DataOutputStream(stream).use { out ->
                    out.writeShort(-21521)
                    out.writeShort(1)
                    val values = data.a
                    out.writeInt(values.size)
                    for ((key, value) in values) {
                        writeDataValue(out, key as String, value)
                    }
                    out.flush()
                    if (out.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    stream.toByteArray()
                }
            } catch (e: IOException) {
                L2.y_2.e().d(L2.k_2.a, "Error in Data#toByteArray: ", e)
                ByteArray(0)
            }
        }

        /**
         * Writes one record as a type tag, the value and finally the key, with the tags
         * readDataValue expects: 0 null, 1 to 7 Boolean, Byte, Int, Long, Float, Double and
         * String, 8 to 14 arrays of those in the same order. Arrays write their length as an Int
         * and then each element; a null element is written as false or 0, or in String arrays as a
         * marker string that readDataValue turns back into null. Primitive arrays such as IntArray
         * are not Array<*> and, like any other type, throw IllegalArgumentException.
         */
        @Throws(IOException::class)
        fun writeDataValue(stream: DataOutputStream, key: String, value: Any?) {
            if (value == null) {
                stream.writeByte(0)
            } else if (value is Boolean) {
                stream.writeByte(1)
                stream.writeBoolean(value)
            } else if (value is Byte) {
                stream.writeByte(2)
                stream.writeByte(value.toInt())
            } else if (value is Int) {
                stream.writeByte(3)
                stream.writeInt(value)
            } else if (value is Long) {
                stream.writeByte(4)
                stream.writeLong(value)
            } else if (value is Float) {
                stream.writeByte(5)
                stream.writeFloat(value)
            } else if (value is Double) {
                stream.writeByte(6)
                stream.writeDouble(value)
            } else if (value is String) {
                stream.writeByte(7)
                stream.writeUTF(value)
            } else {
                if (value !is Array<*>) {
                    throw IllegalArgumentException(
                        "Unsupported value type " + kotlin.jvm.internal.x_2.a(value.javaClass).c()
                    )
                }
                val type = when (value::class) {
                    Array<Boolean>::class -> 8
                    Array<Byte>::class -> 9
                    Array<Int>::class -> 10
                    Array<Long>::class -> 11
                    Array<Float>::class -> 12
                    Array<Double>::class -> 13
                    Array<String>::class -> 14
                    else -> throw IllegalArgumentException(
                        "Unsupported value type " + kotlin.jvm.internal.x_2.a(value.javaClass).b()
                    )
                }
                stream.writeByte(type)
                stream.writeInt(value.size)
                for (element in value) {
                    when (type) {
                        8 -> stream.writeBoolean((element as? Boolean) ?: false)
                        9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                        10 -> stream.writeInt((element as? Int) ?: 0)
                        11 -> stream.writeLong((element as? Long) ?: 0L)
                        12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                        13 -> stream.writeDouble((element as? Double) ?: 0.0)
                        14 -> stream.writeUTF(
                            (element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                        )
                    }
                }
            }
            // The key follows the value, so a reader reaches it only after consuming the value.
            stream.writeUTF(key)
        }

        /**
         * Turns the Java class into a KClass and lets createViewModel pick the factory.
         */
        @Composable
        fun viewModelOf(
            modelClass: Class<out ViewModel>,
            viewModelStoreOwner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras
        ): ViewModel = createViewModel(viewModelStoreOwner, modelClass.kotlin, factory, extras)

        /**
         * Averages the k field of the visible items with integer division and adds layoutInfo.q:
         * sizes 100, 110 and 125 give 335 / 3 = 111, then + q. It needs at least one visible item,
         * since an empty list divides by zero.
         */
        fun averageItemSizeWithSpacing(layoutInfo: G.s_2): Int {
            val visibleItems = layoutInfo.k as List<G.t_2>
            var totalSize = 0
            for (index in 0 until visibleItems.size) {
                totalSize += visibleItems[index].k
            }
            return totalSize / visibleItems.size + layoutInfo.q
        }

        /**
         * Returns 0 unless the layout manager has children, state.b() is non-zero and both edge
         * children are given. Without smooth scrolling the extent counts items: positions 4 and 9
         * give |4 - 9| + 1 = 6. With it, the extent is orientation.b(endChild) minus
         * orientation.e(startChild), capped at orientation.l().
         */
        fun computeScrollExtent(
            state: androidx.recyclerview.widget.k0_2,
            orientation: androidx.recyclerview.widget.C_2,
            startChild: View?,
            endChild: View?,
            layoutManager: androidx.recyclerview.widget.V_2,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.b() != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                }
                val extent = orientation.b(endChild) - orientation.e(startChild)
                return Math.min(orientation.l(), extent)
            }
            return 0
        }

        /**
         * Same guard as computeScrollExtent. itemsBefore is the smaller position normally, or
         * state.b() - maxPosition - 1 when reversed, floored at 0: with state.b() = 50 and
         * positions 4 to 9 that is 4, or 40 reversed. Smooth mode scales it by the laid-out area
         * per item and adds orientation.k() - orientation.e(startChild): area 600 over 6 items
         * gives 4 * 100 = 400 plus that difference, rounded to Int.
         */
        fun computeScrollOffset(
            state: androidx.recyclerview.widget.k0_2,
            orientation: androidx.recyclerview.widget.C_2,
            startChild: View?,
            endChild: View?,
            layoutManager: androidx.recyclerview.widget.V_2,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.b() != 0 && startChild != null && endChild != null) {
                val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                val itemsBefore = if (reverseLayout) {
                    Math.max(0, state.b() - maxPosition - 1)
                } else {
                    Math.max(0, minPosition)
                }
                if (!smoothScrollbarEnabled) {
                    return itemsBefore
                }
                val laidOutArea = Math.abs(orientation.b(endChild) - orientation.e(startChild))
                val itemRange =
                    Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                return Math.round(
                    itemsBefore * (laidOutArea.toFloat() / itemRange) +
                        (orientation.k() - orientation.e(startChild))
                )
            }
            return 0
        }

        /**
         * Same guard again. Without smooth scrolling the range is state.b() itself; with it, the
         * laid-out area per item times state.b(), truncated: area 600 over 6 items with state.b()
         * = 50 gives 100 * 50 = 5000, on the same scale as the smooth extent and offset.
         */
        fun computeScrollRange(
            state: androidx.recyclerview.widget.k0_2,
            orientation: androidx.recyclerview.widget.C_2,
            startChild: View?,
            endChild: View?,
            layoutManager: androidx.recyclerview.widget.V_2,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.b() != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    return state.b()
                }
                val laidOutArea = orientation.b(endChild) - orientation.e(startChild)
                val itemRange =
                    Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                return (laidOutArea.toFloat() / itemRange * state.b()).toInt()
            }
            return 0
        }

        // Result.Failure is Kotlin-internal but public in the bytecode (see h4/j_2.kt).
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")
        fun failureOf(exception: Throwable): h4.j_2 = h4.j_2(exception)

        /**
         * Enqueues NotificationWorker as unique periodic work named notification_worker with a
         * one-day period. One day is 86,400,000 ms, above the 900,000 ms minimum in the checks, so
         * workSpec.h gets 86,400,000 and no warning is logged; workSpec.i then comes from c_2.M
         * applied to flexMillis, 300,000 and that interval.
         */
        fun scheduleNotificationWorker(context: Context) {
            val appPreference = AppPreferences
            val unit = TimeUnit.DAYS
            val builder: I_2 = L2.F_2(NotificationWorker::class.java)
            val workSpec = builder.b as U2.p_2
            var flexMillis = unit.toMillis(1L)
            val tag = U2.p_2.y
            if (flexMillis < 900000L) {
                L2.y_2.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
            }
            val intervalMillis = if (flexMillis < 900000L) 900000L else flexMillis
            if (flexMillis < 900000L) {
                flexMillis = 900000L
            }
            if (intervalMillis < 900000L) {
                L2.y_2.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
            }
            workSpec.h = if (intervalMillis >= 900000L) intervalMillis else 900000L
            if (flexMillis < 300000L) {
                L2.y_2.e().h(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
            }
            if (flexMillis > workSpec.h) {
                L2.y_2.e().h(tag, "Flex duration greater than interval duration; Changed to $intervalMillis")
            }
            workSpec.i = com.bumptech.glide.c_2.M(flexMillis, 300000L, workSpec.h)
            // The value passed with TimeUnit.SECONDS is 0 until isNotificationScheduled reports
            // true and 60 afterwards; nothing here marks the notification as scheduled, so both
            // this choice and the policy depend on whoever sets that preference.
            val request = (builder.h(
                if (!appPreference.isNotificationScheduled(context)) 0L else 60L,
                TimeUnit.SECONDS
            ) as L2.F_2).b() as L2.G_2
            val workManager = r.Y(context)
            // Policy 4 on a first schedule maps to existingWorkPolicy 1, and policy 2 afterwards
            // maps to 2.
            val policy = if (!appPreference.isNotificationScheduled(context)) 4 else 2
            if (policy == 3) {
                val tracer: L2.z_2 = workManager.f.m
                val traceName = "enqueueUniquePeriodic_" + "notification_worker"
                val serialTaskExecutor = (workManager.h as U2.i_2).c as V2.i_2
                a.a_2.I(tracer, traceName, serialTaskExecutor, v_2(workManager, request))
                return
            }
            val existingWorkPolicy = if (policy != 2) 1 else 2
            o_2(workManager, "notification_worker", existingWorkPolicy, Collections.singletonList(request)).p0()
        }

        // Builds the WorkManager instance together with its database, processor and schedulers.

        fun formatFileSize(size: Long): String {
            // Uses 1000 as the step, or 1024 on Samsung devices with API 28+, and picks the
            // largest unit the size reaches: 1,500,000 with step 1000 gives "1.50 MB", while 999
            // gives "999 B". String.format uses the default locale, so the decimal separator can
            // be a comma.
            var unit = 1000
            if (Build.VERSION.SDK_INT >= 28 && Build.MANUFACTURER == "samsung") {
                unit = 1024
            }
            val megabyte = unit * unit
            val gigabyte = megabyte * unit
            if (size >= gigabyte) {
                return String.format("%.2f GB", size.toDouble() / gigabyte)
            }
            if (size >= megabyte) {
                return String.format("%.2f MB", size.toDouble() / megabyte)
            }
            if (size >= unit) {
                return String.format("%.2f KB", size.toDouble() / unit)
            }
            return "$size B"
        }

        /**
         * Reads one value whose tag the caller has already read, mirroring writeDataValue, and
         * leaves the following key to the caller. Arrays come back as boxed Array objects of the
         * stored length; String arrays map the marker back to null, while other arrays keep the
         * false or 0 written for nulls. A negative count makes Array() throw, and an unknown tag
         * throws IllegalStateException.
         */
        @Throws(IOException::class)
        fun readDataValue(stream: DataInputStream, type: Byte): Serializable? {
            if (type.toInt() == 0) {
                return null
            }
            if (type.toInt() == 1) {
                return stream.readBoolean()
            }
            if (type.toInt() == 2) {
                return stream.readByte()
            }
            if (type.toInt() == 3) {
                return stream.readInt()
            }
            if (type.toInt() == 4) {
                return stream.readLong()
            }
            if (type.toInt() == 5) {
                return stream.readFloat()
            }
            if (type.toInt() == 6) {
                return stream.readDouble()
            }
            if (type.toInt() == 7) {
                return stream.readUTF()
            }
            if (type.toInt() == 8) {
                val count = stream.readInt()
                return Array(count) { stream.readBoolean() }
            }
            if (type.toInt() == 9) {
                val count = stream.readInt()
                return Array(count) { stream.readByte() }
            }
            if (type.toInt() == 10) {
                val count = stream.readInt()
                return Array(count) { stream.readInt() }
            }
            if (type.toInt() == 11) {
                val count = stream.readInt()
                return Array(count) { stream.readLong() }
            }
            if (type.toInt() == 12) {
                val count = stream.readInt()
                return Array(count) { stream.readFloat() }
            }
            if (type.toInt() == 13) {
                val count = stream.readInt()
                return Array(count) { stream.readDouble() }
            }
            if (type.toInt() != 14) {
                throw IllegalStateException("Unsupported type $type")
            }
            val count = stream.readInt()
            return Array<String?>(count) {
                val value = stream.readUTF()
                if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else value
            }
        }

        /**
         * Picks the factory in order: an explicit factory, then the owner's default factory, then
         * ViewModelProvider.create(owner); the extras are passed only in the first two cases.
         * get(modelClass) returns the instance already kept in the owner's store under that
         * class's key and creates one only on the first request.
         */
        fun createViewModel(
            viewModelStoreOwner: ViewModelStoreOwner,
            modelClass: KClass<out ViewModel>,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras
        ): ViewModel {
            val provider = if (factory != null) {
                ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
            } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider(
                    viewModelStoreOwner.viewModelStore,
                    viewModelStoreOwner.defaultViewModelProviderFactory,
                    extras
                )
            } else {
                ViewModelProvider.create(viewModelStoreOwner)
            }
            return provider.get(modelClass)
        }

        /**
         * Falls back to a parent stored under the view_tree_disjoint_parent tag when the view has
         * no parent; a tag that is not a ViewParent counts as none.
         */
        fun getParentOrTaggedParent(view: View): ViewParent? {
            val parent = view.parent
            if (parent != null) {
                return parent
            }
            val tag = view.getTag(R.id.view_tree_disjoint_parent)
            if (tag is ViewParent) {
                return tag
            }
            return null
        }

        /** [withNavigationBarPadding] called with the modifier as its argument (ContentSlotLambda). */
        @JvmStatic
        @JvmName("withNavigationBarPaddingOf")
        fun withNavigationBarPadding(modifier: Modifier): Modifier = modifier.withNavigationBarPadding()

        /** viewModel(modelClass, owner, factory, extras) for a route's content (M2.t_2.K). */
        @JvmStatic
        fun resolveViewModel(
            modelClass: Class<out androidx.lifecycle.ViewModel>,
            owner: androidx.lifecycle.ViewModelStoreOwner,
            factory: androidx.lifecycle.ViewModelProvider.Factory?,
            extras: androidx.lifecycle.viewmodel.CreationExtras,
            composer: androidx.compose.runtime.Composer,
        ): androidx.lifecycle.ViewModel = M2.t_2.K(modelClass, owner, factory, extras, composer)

        /** [MainScreen] for code that holds the composer by hand (route ThumbsDataGridScreen). */
        @JvmStatic
        @JvmName("MainScreen\$c")
        fun MainScreen(
            viewModel: MainActivityViewModel,
            navController: NavController,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) = runtime.composeWith(composer, changed) { MainScreen(viewModel, navController) }

        /** [ShowMainActivityDialog] for code that holds the composer by hand (NavigationOrDialogLambda). */
        @JvmStatic
        @JvmName("ShowMainActivityDialog\$c")
        fun ShowMainActivityDialog(
            mainActivityViewModel: MainActivityViewModel,
            titleText: String,
            checkedItem: Int,
            appPreference: AppPreferences?,
            listArray: Array<String>?,
            onDismiss: () -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) = runtime.composeWith(composer, changed) {
            // requireNotNull throws IllegalArgumentException when the preferences or the array are
            // null, before any dialog content is composed.
            ShowMainActivityDialog(
                mainActivityViewModel, titleText, checkedItem, requireNotNull(appPreference), requireNotNull(listArray), onDismiss,
            )
        }
    }

    /**
     * Subclasses supply this per-line measurement for a layout direction; nothing in the companion
     * calls it.
     */
    abstract fun measureLine(lineIndex: Int, layoutDirection: LayoutDirection): Int
}
