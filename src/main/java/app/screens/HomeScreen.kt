/*
 * Builds the home screen and its dialogs from view-model state. mirrorOf turns each view-model
 * flag flow into a MutableState for the content to read. HomeScreen creates the remembered flags
 * for the permission dialogs, the filter sheets and the exit prompt, and hands them all to
 * PhotoPickerContent2 inside a Scaffold. After the Scaffold it composes whichever dialog or sheet
 * a flag has turned on. The content and the dialogs communicate only through those shared
 * MutableStates.
 */
package app.screens

import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.filter.PhotoPickerContent2
import app.media2.MainViewModel
import app.settings.ui.DialogType
import app.settings.ui.DispatchingLambda
import app.settings.ui.StateUpdater
import app.theme.AppThemeColors
import app.theme.LocalAppTheme
import app.ui3.AppPreferences
import app.util.ComposeViewHelpers
import com.briletia.duplicate.similar.files.photo.finder.cleaner.FullScreenDialogsActivity
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import components.CustomBackHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import runtime.uncheckedCast

/** A MutableState that follows [flow] while in composition (the filter rows read their "on" icon from it). */
@Composable
private fun mirrorOf(flow: MutableStateFlow<Boolean>): MutableState<Boolean> {
    // Keyed on flow, so a different flow starts from its own current value rather than keeping the
    // old one's.
    val state = remember(flow) { mutableStateOf(flow.value) }
    // collectAsState recomposes this function each time the flow emits a new value.
    val value = flow.collectAsState().value
    // The copy is made in an effect after composition, so for that one composition the returned
    // state still holds the old value. A value written into the state by a reader lasts until the
    // flow next changes.
    LaunchedEffect(value) { state.value = value }
    return state
}

/**
 * The home screen (route HomeScreen): the app's title bar with the trash and settings shortcuts
 * (c_2.y), and below it the grid of scan options, the filter rows, the storage card and the
 * recycle-bin row (app.filter.PhotoPickerContent2). Each scan option opens its scan through
 * [navigator] (DispatchingLambda case 0) when storage access is granted, or asks for it: from
 * Android 13 with the full-screen permission dialog (TiramisuPermissionDialog), on Android 11 and
 * 12 with the all-files-access dialog, before that with the system's storage prompt (its answer handled by
 * PermissionResultCallback). The storage figures are read when the screen shows and again after
 * files came back from the recycle bin (MainViewModel.refreshHome).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(viewModel: MainViewModel, navigator: DispatchingLambda) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val colors = LocalAppTheme.current
    // The same object as colors, typed as AppTheme for the constructors and calls that take that
    // type.
    val theme = LocalAppTheme.current as AppTheme
    val configuration = LocalConfiguration.current
    val tablet = app.display.isTablet()

    // Read from the preference once, when this screen enters composition; a later change to the
    // setting is not picked up while it stays composed.
    val darkTheme = remember { mutableStateOf(AppSettings.isDarkTheme(context)) }
    val wideLayout = remember { mutableStateOf(false) }
    // Assigned on every composition, so it follows rotation: a width of 1100 dp sets it true and
    // 800 dp sets it false.
    wideLayout.value = configuration.screenWidthDp > 1000

    // Permission flow: the Android 13 dialog, the all-files-access dialog, and the system prompt.
    val showTiramisuDialog = rememberSaveable { mutableStateOf(false) }
    val showStorageDialog = rememberSaveable { mutableStateOf(false) }
    // Read once from hasStoragePermission; after that, among the code here, only
    // PermissionResultCallback, which receives it, can change it.
    val storageGranted = remember { mutableStateOf<Boolean?>(app.ui2.UiHelper.hasStoragePermission(context)) }
    val showRationale = remember { mutableStateOf<Boolean?>(false) }
    // These nullable flags are compared with == true further down, so null behaves as false.
    val directToSettings = remember { mutableStateOf<Boolean?>(AppPreferences.isRedirectSettingPermission(context)) }
    // The multiple-permissions contract hands the callback a map from each requested permission to
    // whether it was granted.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(activity, AppPreferences, context, storageGranted, showRationale, directToSettings, 1),
    )

    // The filter rows: whether each filter is on, and whether its sheet is open.
    val typesActive = mirrorOf(viewModel.isExcludeTypesIconShown)
    val whatsAppActive = mirrorOf(viewModel.isExcludeWpMediaIconShown)
    val foldersActive = mirrorOf(viewModel.isExcludeFolderIconShown)
    val accuracyActive = mirrorOf(viewModel.isSimilarAccuracyIconShown)
    val sizeActive = mirrorOf(viewModel.isExcludeSizeIconShown)
    // rememberSaveable keeps an open sheet open across rotation; the icon states above are rebuilt
    // from the view model instead.
    val typesSheet = rememberSaveable { mutableStateOf(false) }
    val whatsAppSheet = rememberSaveable { mutableStateOf(false) }
    val foldersSheet = rememberSaveable { mutableStateOf(false) }
    val accuracySheet = rememberSaveable { mutableStateOf(false) }
    val sizeSheet = rememberSaveable { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }

    // Storage figures, now and after files came back from the recycle bin.
    LaunchedEffect(Unit) {
        // This effect is keyed on Unit, so these three calls run in this order once each time the
        // screen enters composition.
        viewModel.prepare(context)
        viewModel.updateStorageStatus(context)
        viewModel.refreshTrash(context)
    }
    // While refreshHome is true, this branch holds an effect keyed on Unit. Clearing the flag at
    // the end removes the branch, so the next true value enters it again and reloads, instead of
    // being ignored.
    if (MainViewModel.refreshHome.value) {
        LaunchedEffect(Unit) {
            viewModel.prepare(context)
            viewModel.updateStorageStatus(context)
            viewModel.refreshTrash(context)
            // Cleared only after the loads finish, so a recomposition during them keeps the same
            // effect and does not start a second pass.
            MainViewModel.refreshHome.value = false
        }
    }

    // The scan grid's cells fill the width in three columns (larger on tablets).
    val horizontalGap = 6f
    val verticalGap = 6f
    val spacing = if (tablet) 170f else 120f
    // Three cells share the width less 20 dp, each minus a gap on both sides: at 360 dp, 340 / 3 =
    // 113.3, minus 12, gives 101.3 dp. The 60 dp floor holds on very narrow screens.
    val cellWidth = ((configuration.screenWidthDp - 20) / 3f - 2 * horizontalGap).coerceAtLeast(60f)
    // Row spacing less a gap above and below: 120 - 12 = 108 dp on phones, 170 - 12 = 158 dp on
    // tablets.
    val cellHeight = spacing - 2 * verticalGap

    // Arguments are positional, so their order must follow PhotoPickerContent2's constructor. The
    // sheet and icon states passed here are the same objects the dialogs below read.
    val content = PhotoPickerContent2(
        lifecycleOwner, spacing, darkTheme, context, cellWidth, cellHeight, horizontalGap, verticalGap,
        if (tablet) 16f else 10f, 6f, theme.textColor, viewModel, navigator, showTiramisuDialog, showStorageDialog,
        permissionLauncher, uncheckedCast(directToSettings), wideLayout, theme,
        typesActive, whatsAppActive, foldersActive, accuracyActive, sizeActive,
        typesSheet, whatsAppSheet, foldersSheet, accuracySheet, sizeSheet,
        errorMessage, AppPreferences, activity, uncheckedCast(showRationale),
    )
    // The title bar's shortcuts are drawn only when there is an activity; the content lambda
    // receives the Scaffold's inner padding.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { SettingsContent(AppPreferences, context, theme).invoke(currentComposer, 0) },
                actions = {
                    if (activity != null) com.bumptech.glide.c_2.y(activity, theme, AppPreferences, navigator, currentComposer, 0)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = colors.topBarColor),
            )
        },
        containerColor = colors.backgroundColor,
        content = content as @Composable (PaddingValues) -> Unit,
    )

    // The Android 13 permission dialog, full screen; its result 113 clears the request.
    val permissionResult = remember { StateUpdater(uncheckedCast(showTiramisuDialog), 3) }
    val permissionDialogLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { permissionResult(it) }
    // activeDialog is set before the launch, so it is already in place when
    // FullScreenDialogsActivity starts. The effect runs once for each stretch in which the flag is
    // true.
    if (showTiramisuDialog.value) {
        LaunchedEffect(Unit) {
            FullScreenDialogsActivity.activeDialog = DialogType.PERMISSION
            permissionDialogLauncher.launch(Intent(context, FullScreenDialogsActivity::class.java))
        }
    }
    // Shown only when there is an activity; == true turns each nullable flag into a plain Boolean,
    // with null counting as false.
    if (showStorageDialog.value && activity != null) {
        app.dialogs.showAdDialogContent(
            StoragePermissionResultHandler(0, showStorageDialog, context),
            storageGranted.value == true,
            showRationale.value == true,
            theme,
            context,
            activity,
            directToSettings.value == true,
        )
    }
    // Back on home (UiActionLambda kind 2): once the session's interstitials are stopped, the first
    // press shows "tap again to exit" and a second one within 2 s closes the task; before that it
    // raises the exit prompt, which PhotoPickerContent2 draws over the home content while
    // MainViewModel.overlayVisibleState holds (a.a_2.a: stay, or close the app).
    val exitArmed = remember { Ref.BooleanRef() }
    // exitArmed is a plain Ref rather than state, so flipping it between presses never recomposes
    // the screen.
    val showExitDialog = remember { mutableStateOf(false) }
    // Remembered per activity, so the handler is built again only when the activity changes.
    CustomBackHandler(remember(activity) { UiActionLambda(AppPreferences, context, exitArmed, activity, showExitDialog) })
    // Keyed on the flag: a true value is moved to the shared overlay state and then reset here.
    // The next back press can then set it true again and relaunch this effect.
    LaunchedEffect(showExitDialog.value) {
        if (showExitDialog.value) {
            MainViewModel.overlayVisibleState.value = true
            showExitDialog.value = false
        }
    }
    // The exclude-types sheet: photo, audio, video and document types left out of scans.
    if (typesSheet.value) {
        // Each sheet's dismiss lambda only clears its own flag, which removes the sheet at the
        // next composition.
        app.filter.ExcludeTypesBottomSheet(viewModel) { typesSheet.value = false }
    }
    // The WhatsApp-folders sheet (ExcludeWpDataTypeList): Photos, Audios, Videos, Documents.
    if (whatsAppSheet.value) {
        ComposeViewHelpers.filterBottomSheet(AppPreferences, viewModel, { whatsAppSheet.value = false }, currentComposer, 0)
    }
    // The folder-types sheet (ExcludeFolderDataTypeList): the media types left out of folder scans.
    if (foldersSheet.value) {
        app.ui.UiHelpers.ShowTermsDialog(AppPreferences, viewModel, { foldersSheet.value = false }, currentComposer, 0)
    }
    // The file-size sheet (EXCLUDE_FILE_SIZE_VALUE): the option at the stored value's index is chosen.
    if (sizeSheet.value) {
        // The stored value is used as an index into exclude_file_size_options, so the array's
        // order must stay in step with the values already stored.
        app.utils.AppComposeUtils.ShowMainActivityDialog(
            viewModel, stringResource(R.string.exclude_file_size), AppPreferences.getExcludeFileSizeValue(context), AppPreferences,
            stringArrayResource(R.array.exclude_file_size_options),
        ) { sizeSheet.value = false }
    }
    // The similar-photo accuracy sheet (AccuracyOfSimilarScan).
    if (accuracySheet.value) {
        app.filter.AccuracyBottomSheet(viewModel, tablet) { accuracySheet.value = false }
    }
}
