/*
 * Forwards calls to members of c_2 under different names, so callers holding these names reach
 * c_2's navigation, scan tiles and chunk sizing without change. Whatever their dialog-like names,
 * the nine thirteen-argument forwarders each render one of c_2's home scan tiles. They hand their
 * arguments to c_2 in the same order, so c_2 reads the positions as width, height, gaps, paddings,
 * tint and icon resource, not as the padding, elevation and duration named here. navigateToRoute
 * passes its Boolean to c_2.Z, where it is named restoreState. The last two members compose app UI
 * themselves inside runtime.composeWith, using the caller's composer and changed flags.
 */
package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * R8-merged static helpers under another name the code uses for [c_2]'s members (not Glide): the
 * home screen's scan tiles (under the names their restart lambda ThemedSwitchLambda calls them by)
 * and navigation. Other members are added by the clusters whose files call them.
 */
object ComposeRouteUtils {
    /** Navigates to [route], first popping the back stack up to [popUpTo] ([inclusive]): [c_2.Z]. */
    @JvmStatic
    fun navigateToRoute(nav: androidx.navigation.NavController, route: String, popUpTo: String, inclusive: Boolean) =
        c_2.Z(nav, route, popUpTo, inclusive)

    /** The home tile of duplicate audios ([c_2.a]). */
    @JvmStatic
    fun StorageRationaleDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.a(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** The home tile of blurry photos ([c_2.b]). */
    @JvmStatic
    fun ConfirmMoveToTrashDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.b(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** The home tile of duplicate documents ([c_2.c]). */
    @JvmStatic
    fun PermissionRationaleDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.c(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** The home tile of folder scan ([c_2.d]). */
    @JvmStatic
    fun ExitConfirmDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.d(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** The home tile of duplicate photos ([c_2.e]). */
    @JvmStatic
    fun DeleteWarningDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.e(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** The home tile of WhatsApp / other media ([c_2.f]). */
    @JvmStatic
    fun ConfirmDeleteDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.f(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** The home tile of similar photos ([c_2.g]). */
    @JvmStatic
    fun SharePhotosDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.g(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** The home tile of thumbnails ([c_2.h]). */
    @JvmStatic
    fun ConfirmRestoreDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.h(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** The home tile of duplicate videos ([c_2.i]). */
    @JvmStatic
    fun CleanupDialog(
        context: Context,
        isDarkTheme: MutableState<Boolean>,
        paddingStart: Float,
        paddingTop: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        spacing: Float,
        elevation: Float,
        duration: Long,
        colorIndex: Int,
        content: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = c_2.i(context, isDarkTheme, paddingStart, paddingTop, paddingEnd, paddingBottom, spacing, elevation, duration, colorIndex, content, composer, changed)

    /** How many items one parallel hashing chunk of a scan takes for [count] items ([c_2.T]). */
    @JvmStatic
    fun optimalThreadCount(count: Int): Int = c_2.T(count)

    /** The home screen's top-bar actions (app.filter.HomeBarActions) through the home navigator. */
    @JvmStatic
    fun SettingsMenuContent(
        activity: android.app.Activity,
        theme: app.theme.AppThemeColors,
        settingsHelper: app.ui3.AppPreferences,
        settingsModel: app.settings.ui.DispatchingLambda,
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer, changed) { app.filter.HomeBarActions(activity, settingsModel) }

    /**
     * The permission dialog's body for the orientation: the landscape layout (app.screens.
     * PermissionDialogLandscape, with its skip state) or the portrait one.
     */
    @JvmStatic
    fun PermissionDialogContent(
        storageState: androidx.compose.runtime.MutableState<Any?>, notificationState: androidx.compose.runtime.MutableState<Any?>,
        showSkipState: androidx.compose.runtime.MutableState<Any?>, storageHandler: app.screens.StorageGrantListener,
        notificationHandler: app.screens.NotificationGrantListener, onSkip: app.screens.DismissAction,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = runtime.composeWith(composer, changed) {
        // The orientation is read from LocalConfiguration inside the composed block, so a rotation
        // changes the configuration and recomposes this body, switching layouts without any extra
        // state. Only ORIENTATION_LANDSCAPE selects the landscape branch; portrait, square and
        // undefined orientations all fall through to the portrait layout. This matches c_2.B and
        // c_2.C, but the code calls app.screens directly instead of going through them.
        if (androidx.compose.ui.platform.LocalConfiguration.current.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape is the only layout that receives showSkipState, so any skip behaviour
            // driven by that state appears only when the device is held sideways. The states are
            // passed as MutableState here, while c_2.B declares them as State.
            app.screens.PermissionDialogLandscape(storageState, notificationState, showSkipState, storageHandler, notificationHandler, onSkip)
        } else {
            // The portrait layout takes onSkip as its third argument, ahead of the two grant
            // handlers, which is a different order from the landscape call above. When either call
            // is edited, keep each argument list aligned with its own target's parameter order.
            // showSkipState is not passed on this branch.
            app.screens.PermissionDialogPortrait(storageState, notificationState, onSkip, storageHandler, notificationHandler)
        }
    }
}
