/*
 * Combines thin library wrappers (painterResource, rememberSaveable, Channel, coerceIn) with
 * forwarders into the app's navigation, ad, service and screen code. Most composable forwarders
 * run their target inside runtime.composeWith with the caller's composer and changed flags. The
 * scan tiles a to i all call ScanOptionTile with the same ten arguments and differ only in the
 * label string. The settings rows p, o, r, z and q pass only a label, the active state and the
 * click handler to ExcludeFilterRow. k, l and m all end in ScanBody and differ in padding and
 * column count. ComposeRouteUtils reaches Z, T and the tiles under other names.
 */
package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import common.composeValue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import runtime.uncheckedCast
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * R8-merged static helpers under the name the code uses (not Glide; library members only, the
 * project screens and helpers merged into the same class are written elsewhere).
 */
object c_2 {
    /** painterResource(id), for code that holds the composer by hand. */
    @JvmStatic
    fun a0(id: Int, changed: Int, composer: Composer): Painter = composeValue(composer, 0) { painterResource(id) }

    /** painterResource(id). */
    @JvmStatic
    @Composable
    fun a0(id: Int): Painter = painterResource(id)

    /**
     * rememberSaveable(*inputs, saver, init) with the key left to the composition; bit 1 of
     * [default] leaves saver at its default, autoSaver().
     */
    @JvmStatic
    fun d0(inputs: Array<out Any?>, saver: Saver<*, *>?, init: () -> Any?, composer: Composer, changed: Int, default: Int): Any =
        composeValue(composer, 0) {
            // The inputs are spread as keys, so a change in any input runs init again and discards
            // the remembered value. With default = 2 the saver is autoSaver(); with default = 0
            // the caller's saver is cast unchecked and used. The value is restored after activity
            // recreation whenever that saver can store it.
            rememberSaveable(
                *inputs,
                saver = if (default and 2 != 0) autoSaver() else uncheckedCast<Saver<Any, Any>>(saver),
                init = uncheckedCast<() -> Any>(init),
            )
        }

    /**
     * Channel(capacity, onBufferOverflow) as R8 left it: the BufferOverflow is unboxed to its
     * ordinal + 1, and bit 1 of [default] leaves it at its default, SUSPEND.
     */
    @JvmStatic
    fun j(capacity: Int, onBufferOverflow: Int, default: Int): Channel<Any?> =
        Channel(capacity, if (default and 2 != 0) BufferOverflow.SUSPEND else BufferOverflow.entries[onBufferOverflow - 1])

    /** value.coerceIn(minimumValue, maximumValue). */
    @JvmStatic
    fun M(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)

    /**
     * Navigates to [route] as a single top destination, first popping the back stack up to and
     * including [popUpTo] (an empty [popUpTo] pops nothing), so the screen being left does not
     * stay behind it; the options are app.settings.ui.NavigateOptionsLambda.
     */
    @JvmStatic
    fun Z(nav: androidx.navigation.NavController, route: String, popUpTo: String, restoreState: Boolean) {
        // Both the popUpTo route and the Boolean go unchanged into
        // app.settings.ui.NavigateOptionsLambda, which builds the navigation options.
        // ComposeRouteUtils.navigateToRoute passes this Boolean under the name inclusive. The
        // navigation happens immediately, on the thread the caller is on.
        nav.navigate(route, app.settings.ui.NavigateOptionsLambda(popUpTo, restoreState))
    }

    /** True when no file service is running, so a scan or the trash may open (app.ui3.FileServiceState). */
    @JvmStatic
    fun U(): Boolean = app.ui3.FileServiceState.isIdle()

    /** Toast that a cleaning operation is still running. */
    @JvmStatic
    fun k0(context: android.content.Context) = app.ui3.FileServiceState.showBusyToast(context)

    /** Whether the device is online. */
    @JvmStatic
    fun I(context: android.content.Context): Boolean = app.ui3.FileServiceState.isNetworkAvailable(context)

    /** The interstitial at a result screen's exit (ad slot 1). */
    @JvmStatic
    fun i0(activity: android.app.Activity?) = app.ads.AdManager.showInterstitial(activity, 1)

    /** The interstitial at the other exits and after a failed purchase (ad slot 2). */
    @JvmStatic
    fun j0(activity: android.app.Activity?) = app.ads.AdManager.showInterstitial(activity, 2)

    /** A native ad asset in its own ComposeView, registered on the ad view by [binder]. */
    @JvmStatic
    @Composable
    fun v(modifier: androidx.compose.ui.Modifier, binder: (androidx.compose.ui.platform.ComposeView) -> Unit, content: @Composable () -> Unit) =
        app.ads.NativeAdAssetView(modifier, binder, content)

    /** The native ad's NativeAdView hosting Compose content. */
    @JvmStatic
    @Composable
    fun w(modifier: androidx.compose.ui.Modifier?, content: @Composable (com.google.android.gms.ads.nativead.NativeAdView) -> Unit) =
        app.ads.NativeAdViewHost(modifier, content)

    /**
     * The back stack entry whose view models a route's content uses (the entry of the graph
     * holding the route), remembered per entry: app.settings.ui.rememberRouteOwner.
     */
    @JvmStatic
    fun c0(
        entry: androidx.navigation.NavBackStackEntry,
        navController: androidx.navigation.NavController,
        composer: Composer,
    ): androidx.navigation.NavBackStackEntry =
        composeValue(composer, 0) { app.settings.ui.rememberRouteOwner(entry, navController) }

    /** The app's NavHost with every route (app.settings.ui.AppNavHost). */
    @JvmStatic
    fun u(
        navController: androidx.navigation.NavHostController,
        startDestination: String?,
        themeState: androidx.compose.runtime.MutableState<*>?,
        context: android.content.Context,
        route: String?,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // requireNotNull throws IllegalArgumentException if startDestination or themeState is
        // null, so callers must supply both. Only route may stay null when passed to AppNavHost.
        app.settings.ui.AppNavHost(navController, requireNotNull(startDestination), requireNotNull(themeState), context, route)
    }

    /** A NavHostController for composable and dialog destinations (app.settings.ui.createAppNavController). */
    @JvmStatic
    fun R(context: android.content.Context): androidx.navigation.NavHostController =
        app.settings.ui.createAppNavController(context)

    /** Back from the scan screen: stops the scan of [screenId] and leaves (app.settings.ui.leaveScanScreen). */
    @JvmStatic
    fun W(
        screenId: Int,
        navController: androidx.navigation.NavController,
        mainViewModel: app.media2.MainViewModel,
        context: android.content.Context,
    ) = app.settings.ui.leaveScanScreen(screenId, navController, mainViewModel, context)

    /** The remove-ads button of the settings top bar (app.settings.RemoveAdsButton). */
    @JvmStatic
    fun x(theme: app.theme.AppTheme, onClick: () -> Unit, composer: Composer, changed: Int) =
        runtime.composeWith(composer, changed) { app.settings.RemoveAdsButton(theme, onClick) }

    /** The home tile of duplicate audios (ScanClickAction 5): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun a(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.audios, and ComposeRouteUtils.StorageRationaleDialog lands here.
        // The other ten arguments are forwarded in their received order.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            R.string.audios, onClick,
        )
    }

    /** The home tile of blurry photos (ScanClickAction 1): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun b(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.blurry, reached from ComposeRouteUtils.ConfirmMoveToTrashDialog.
        // Apart from this label, the tile is built exactly like its eight siblings.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.blurry, onClick,
        )
    }

    /** The home tile of duplicate documents (ScanClickAction 7): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun c(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.documents, reached from
        // ComposeRouteUtils.PermissionRationaleDialog. Changing a shared argument of
        // ScanOptionTile means editing all nine tile calls.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            R.string.documents, onClick,
        )
    }

    /** The home tile of folder scan (ScanClickAction 4): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun d(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.folder_scan, reached from ComposeRouteUtils.ExitConfirmDialog.
        // Size, gaps, tint and icon come unchanged from the caller.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.folder_scan, onClick,
        )
    }

    /** The home tile of duplicate photos (ScanClickAction 0): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun e(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.photos, reached from ComposeRouteUtils.DeleteWarningDialog. The
        // onClick callback is passed straight through, with its Boolean argument untouched here.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            R.string.photos, onClick,
        )
    }

    /** The home tile of WhatsApp / other media duplicates (ScanClickAction 8): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun f(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.others, reached from ComposeRouteUtils.ConfirmDeleteDialog. This
        // is otherwise the same call as the other tiles.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            R.string.others, onClick,
        )
    }

    /** The home tile of similar photos (ScanClickAction 2): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun g(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.similar, reached from ComposeRouteUtils.SharePhotosDialog. The
        // darkTheme state is passed along as the same MutableState instance.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.similar, onClick,
        )
    }

    /** The home tile of thumbnails (ScanClickAction 3): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun h(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.thumbnails, reached from ComposeRouteUtils.ConfirmRestoreDialog.
        // Its argument order matches the other tiles.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.thumbnails, onClick,
        )
    }

    /** The home tile of duplicate videos (ScanClickAction 6): [app.filter.ScanOptionTile]. */
    @JvmStatic
    fun i(
        context: android.content.Context,
        darkTheme: androidx.compose.runtime.MutableState<Boolean>,
        width: Float,
        height: Float,
        horizontalGap: Float,
        verticalGap: Float,
        iconPadding: Float,
        labelPadding: Float,
        tint: Long,
        iconRes: Int,
        onClick: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.videos, reached from ComposeRouteUtils.CleanupDialog. It is the
        // last of the nine tiles, all of which share one call shape.
        app.filter.ScanOptionTile(
            context, darkTheme, width, height, horizontalGap, verticalGap, iconPadding, labelPadding, tint, iconRes,
            R.string.videos, onClick,
        )
    }

    /** The home settings row of the exclude-types filter: [app.filter.ExcludeFilterRow]. */
    @JvmStatic
    fun p(
        context: android.content.Context?,
        active: androidx.compose.runtime.MutableState<*>,
        theme: app.theme.AppTheme?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.exclude_image_types. The active state and the nullable onClick
        // reach ExcludeFilterRow unchanged, while context and theme are not forwarded.
        app.filter.ExcludeFilterRow(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.exclude_image_types, active, onClick)
    }

    /** The home settings row of the WhatsApp-folders filter: [app.filter.ExcludeFilterRow]. */
    @JvmStatic
    fun o(
        context: android.content.Context?,
        active: androidx.compose.runtime.MutableState<*>,
        theme: app.theme.AppTheme?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.whatsapp_folders_title. As with the other rows, only the label,
        // the active state and onClick are passed.
        app.filter.ExcludeFilterRow(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.whatsapp_folders_title, active, onClick)
    }

    /** The home settings row of the folder-types filter: [app.filter.ExcludeFilterRow]. */
    @JvmStatic
    fun r(
        context: android.content.Context?,
        active: androidx.compose.runtime.MutableState<*>,
        theme: app.theme.AppTheme?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.manually_exclude_folders. onClick may be null and is handed on as
        // it is.
        app.filter.ExcludeFilterRow(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.manually_exclude_folders, active, onClick)
    }

    /** The home settings row of the similar-photo accuracy: [app.filter.ExcludeFilterRow]. */
    @JvmStatic
    fun z(
        context: android.content.Context?,
        active: androidx.compose.runtime.MutableState<*>,
        theme: app.theme.AppTheme?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.accuracy. The same ExcludeFilterRow is used as for the exclusion
        // rows, so it shows the accuracy setting as an ordinary row.
        app.filter.ExcludeFilterRow(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.accuracy, active, onClick)
    }

    /** The home settings row of the file-size filter: [app.filter.ExcludeFilterRow]. */
    @JvmStatic
    fun q(
        context: android.content.Context?,
        active: androidx.compose.runtime.MutableState<*>,
        theme: app.theme.AppTheme?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The label is R.string.exclude_file_size, and this call shape is identical to the four
        // rows above.
        app.filter.ExcludeFilterRow(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.exclude_file_size, active, onClick)
    }

    /** The scan screen of route AllDataScanScreen/{screenIDKey} (app.ui3.ScanScreen). */
    @JvmStatic
    fun n(changed: Int, composer: androidx.compose.runtime.Composer, viewModel: app.media2.MainViewModel, navController: androidx.navigation.NavHostController, screenID: String) =
        runtime.composeWith(composer, changed) { app.ui3.ScanScreen(viewModel, navController, screenID) }

    /** The scan screen's body inside the scaffold's [padding] (app.ui3.ScanBody; [columns] 2 in landscape). */
    @JvmStatic
    fun k(
        theme: app.theme.AppTheme, padding: androidx.compose.foundation.layout.PaddingValues, configuration: android.content.res.Configuration,
        context: android.content.Context, activity: android.app.Activity, scanId: Int, navController: androidx.navigation.NavHostController,
        route: String, showFilter: Boolean, viewModel: app.media2.MainViewModel, columns: Int, isToShowInGrid: Boolean, spacing: Float,
        lineSpacing: Float, accentColor: Long, trackColor: Long, isLoading: androidx.compose.runtime.MutableState<*>,
        onFinished: androidx.compose.runtime.internal.ComposableLambda, onInterrupted: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // This is the only scan-body forwarder that passes the scaffold padding, so content placed
        // here is inset by the caller's padding. The column count comes from the caller. Theme,
        // configuration, activity, showFilter and isToShowInGrid are not forwarded.
        app.ui3.ScanBody(padding, context, scanId, navController, route, viewModel, columns, spacing, lineSpacing, accentColor, trackColor, isLoading, onFinished, onInterrupted)
    }

    /** The scan screen's body in one column (app.ui3.ScanBody). */
    @JvmStatic
    fun l(
        context: android.content.Context, activity: android.app.Activity, scanId: Int, navController: androidx.navigation.NavHostController,
        route: String, showFilter: Boolean, theme: app.theme.AppTheme, viewModel: app.media2.MainViewModel, isToShowInGrid: Boolean,
        spacing: Float, lineSpacing: Float, accentColor: Long, trackColor: Long, isLoading: androidx.compose.runtime.MutableState<*>,
        onFinished: androidx.compose.runtime.internal.ComposableLambda, onInterrupted: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
    ) = runtime.composeWith(composer, changed) {
        // Here the column count is fixed to 1 and no padding is passed, so the caller's layout
        // choice does not change the result. Apart from that, the arguments follow the same order
        // as m.
        app.ui3.ScanBody(context, scanId, navController, route, viewModel, 1, spacing, lineSpacing, accentColor, trackColor, isLoading, onFinished, onInterrupted)
    }

    /** The scan screen's body laid out in [columns] (app.ui3.ScanBody). */
    @JvmStatic
    fun m(
        context: android.content.Context, activity: android.app.Activity, scanId: Int, navController: androidx.navigation.NavHostController,
        route: String, showFilter: Boolean, theme: app.theme.AppTheme, viewModel: app.media2.MainViewModel, columns: Int, isToShowInGrid: Boolean,
        spacing: Float, lineSpacing: Float, accentColor: Long, trackColor: Long,
        onFinished: androidx.compose.runtime.internal.ComposableLambda, onInterrupted: androidx.compose.runtime.internal.ComposableLambda,
        isLoading: androidx.compose.runtime.MutableState<*>, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
    ) = runtime.composeWith(composer, changed) {
        // This is the same call as l, but it takes the column count from the caller. In this
        // method's signature isLoading comes after the two callbacks, while ScanBody takes it
        // before them. When the parameters are edited, keep the call's order aligned with
        // ScanBody, not with this signature.
        app.ui3.ScanBody(context, scanId, navController, route, viewModel, columns, spacing, lineSpacing, accentColor, trackColor, isLoading, onFinished, onInterrupted)
    }

    /** How many items one parallel hashing chunk of a scan takes for [count] items (ImageScanService.batchSize). */
    @JvmStatic
    fun T(count: Int): Int =
        com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService.batchSize(count)

    /** Whether a scan is running (ImageScanService.isScanning). */
    @JvmStatic
    fun V(): kotlinx.coroutines.flow.StateFlow<Boolean> =
        com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService.isScanning

    /** The home screen's top-bar actions (app.filter.HomeBarActions) through the home navigator [navigator]. */
    @JvmStatic
    fun y(
        activity: android.app.Activity,
        theme: app.theme.AppTheme?,
        prefs: app.ui3.AppPreferences?,
        navigator: Function1<*, *>?,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The untyped, nullable navigator is wrapped in a lambda that casts it without a check and
        // calls it with the clicked screen id. When navigator is null, the ?.let skips the call,
        // so clicks do nothing. Theme and prefs are not passed to HomeBarActions.
        app.filter.HomeBarActions(activity) { screenId -> navigator?.let { runtime.uncheckedCast<(Any?) -> Any?>(it)(screenId) } }
    }

    /** The "please don't leave while this is in progress" dialog (app.screens.KeepOpenDialog). */
    @JvmStatic
    fun s(onDismiss: () -> Unit, composer: Composer?, changed: Int) =
        runtime.composeWith(composer!!, changed) { app.screens.KeepOpenDialog(onDismiss) }

    /** The Android 13+ permission dialog (app.screens.TiramisuPermissionDialog). */
    @JvmStatic
    fun A(
        onDismiss: () -> Unit, storageAction: app.settings.ui.ContextAction?, notificationAction: app.settings.ui.FlowAction?,
        onSkip: () -> Unit, composer: Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) { app.screens.TiramisuPermissionDialog(onDismiss, storageAction, notificationAction, onSkip) }

    /** The permission dialog's landscape layout (app.screens.PermissionDialogLandscape). */
    @JvmStatic
    fun B(
        storageState: androidx.compose.runtime.State<Any?>, notificationState: androidx.compose.runtime.State<Any?>,
        showSkipState: androidx.compose.runtime.State<Any?>, storageHandler: app.screens.StorageGrantListener,
        notificationHandler: app.screens.NotificationGrantListener, onSkip: app.screens.DismissAction,
        composer: Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // B takes read-only State values rather than MutableState, so the landscape layout can
        // read the three states but is not handed a writable reference through this path.
        app.screens.PermissionDialogLandscape(storageState, notificationState, showSkipState, storageHandler, notificationHandler, onSkip)
    }

    /** The permission dialog's portrait layout (app.screens.PermissionDialogPortrait). */
    @JvmStatic
    fun C(
        storageState: androidx.compose.runtime.State<Any?>, notificationState: androidx.compose.runtime.State<Any?>,
        onSkip: app.screens.DismissAction, storageHandler: app.screens.StorageGrantListener,
        notificationHandler: app.screens.NotificationGrantListener, composer: Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The portrait layout has no skip state, and its onSkip comes third, before the two
        // handlers, unlike the landscape call. Keep the argument order aligned with
        // PermissionDialogPortrait.
        app.screens.PermissionDialogPortrait(storageState, notificationState, onSkip, storageHandler, notificationHandler)
    }

    /** The home screen of route HomeScreen (app.screens.HomeScreen). */
    @JvmStatic
    fun t(
        viewModel: app.media2.MainViewModel, navigator: app.settings.ui.DispatchingLambda, composer: Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) { app.screens.HomeScreen(viewModel, navigator) }
}
