/*
 * Gives compiled-shape callers one static entry point for library calls and app screens.
 * Composable members take the caller's Composer and changed mask and run their content through
 * composeWith, or through composeValue when a value comes back. The two grid helpers take optional
 * grid arguments in different ways: j treats a null as the default, and k reads a bit mask. The
 * result-screen and trash-move pairs differ only in which ResultList they hand on: documents or
 * others. O and M cover the bin's retention: O schedules the periodic check, and M turns a delete
 * time into the days left.
 */
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import common.composeValue
import runtime.composeWith
import runtime.uncheckedCast

/**
 * R8-merged static helpers under the name the code uses (not Glide; library members only, the
 * project screens and helpers merged into the same class are written elsewhere).
 */
object d_2 {
    /** Font(resId) with the default weight and style. */
    @JvmStatic
    fun d(resId: Int): Font = Font(resId)

    /** dimensionResource(id), in dp. */
    @JvmStatic
    fun A(id: Int, composer: Composer): Float = composeValue(composer, 0) { dimensionResource(id) }.value

    /** listOf(element). */
    @JvmStatic
    fun <T> L(element: T): List<T> = listOf(element)

    /** CallbackToFutureAdapter.getFuture(resolver). */
    @JvmStatic
    fun H(resolver: CallbackToFutureAdapter.Resolver<*>): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture(uncheckedCast<CallbackToFutureAdapter.Resolver<Any?>>(resolver))

    /** ContextCompat.getDrawable(context, id). */
    @JvmStatic
    fun D(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** rememberSaveableStateHolder(). */
    @JvmStatic
    fun N(composer: Composer): SaveableStateHolder = composeValue(composer, 0) { rememberSaveableStateHolder() }

    /**
     * LazyVerticalGrid as R8 left it for these callers: reverseLayout is gone, and a null argument
     * stands for the parameter's default. [overscrollEffect] is the slot of a later Compose's
     * parameter; this Compose's grid has none.
     */
    @JvmStatic
    fun j(
        columns: GridCells,
        modifier: Modifier,
        state: LazyGridState,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // reverseLayout is not passed, so it keeps LazyVerticalGrid's default, and
        // overscrollEffect is never read. A null contentPadding becomes zero padding, and a null
        // flingBehavior becomes ScrollableDefaults.flingBehavior(). content must really be a
        // LazyGridScope extension lambda, because the grid calls it through that type.
        LazyVerticalGrid(
            columns = columns,
            modifier = modifier,
            state = state,
            contentPadding = contentPadding ?: PaddingValues(0.dp),
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled = userScrollEnabled,
            content = uncheckedCast<LazyGridScope.() -> Unit>(content),
        )
    }

    /**
     * LazyVerticalGrid with its default mask, as R8 left it: reverseLayout is gone (always its
     * default), and the bits of [default] follow the full parameter list (columns 0, modifier 1,
     * state 2, contentPadding 3, reverseLayout 4, verticalArrangement 5, horizontalArrangement 6,
     * flingBehavior 7, userScrollEnabled 8, overscrollEffect 9); a set bit leaves the parameter at
     * its default. This Compose's grid has no overscrollEffect parameter.
     */
    @JvmStatic
    fun k(
        columns: GridCells,
        modifier: Modifier?,
        state: LazyGridState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalArrangement: Arrangement.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeWith(composer, changed) {
        // Each optional argument is taken from its default only when its bit in default is set.
        // Otherwise the argument must be non-null, or the !! throws. For example, default = 0x6
        // (bits 1 and 2) gives Modifier and a freshly remembered rememberLazyGridState(), while
        // every other argument is taken as passed. Bits 0x1, 0x10 and 0x200 (columns,
        // reverseLayout and overscrollEffect) are never tested. columns is always used as passed,
        // and reverseLayout stays at the grid's default.
        LazyVerticalGrid(
            columns = columns,
            modifier = if (default and 0x2 != 0) Modifier else modifier!!,
            state = if (default and 0x4 != 0) rememberLazyGridState() else state!!,
            contentPadding = if (default and 0x8 != 0) PaddingValues(0.dp) else contentPadding!!,
            verticalArrangement = if (default and 0x20 != 0) Arrangement.Top else verticalArrangement!!,
            horizontalArrangement = if (default and 0x40 != 0) Arrangement.Start else horizontalArrangement!!,
            flingBehavior = if (default and 0x80 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            userScrollEnabled = if (default and 0x100 != 0) true else userScrollEnabled,
            content = uncheckedCast<LazyGridScope.() -> Unit>(content),
        )
    }

    /** The duplicate-document results (route MainScreenDocument, ComposableRoute 12). */
    @JvmStatic
    fun e(viewModel: app.media2.MainViewModel, navController: navigation.NavController, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // Both result routes render the same ResultScreen and differ only in the list they
            // hand it and the trailing constant. This one passes the documents list with 2.
            app.details.ResultScreen(viewModel, navController, app.details.ResultList.documents(viewModel), 2)
        }

    /** The WhatsApp / other media results (route MainScreenWpData, ComposableRoute 13). */
    @JvmStatic
    fun g(viewModel: app.media2.MainViewModel, navController: navigation.NavController, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // This is the same screen as e, but it gets the others list and the constant 14, so
            // selection and deletion act on that list.
            app.details.ResultScreen(viewModel, navController, app.details.ResultList.others(viewModel), 14)
        }

    /**
     * Moves the selected duplicate documents to the trash (MoveToTrashAction kind 1); with
     * [permanently] they are deleted instead.
     */
    @JvmStatic
    fun R(viewModel: app.media2.MainViewModel, context: Context, prefs: app.ui3.AppPreferences, permanently: Boolean) =
        app.details.moveSelectedToTrash(viewModel, context, prefs, app.details.ResultList.documents(viewModel), permanently)

    /** Moves the selected WhatsApp / other media duplicates to the trash (MoveToTrashAction's other kinds; [permanently]: deleted). */
    @JvmStatic
    fun S(viewModel: app.media2.MainViewModel, context: Context, prefs: app.ui3.AppPreferences, permanently: Boolean) =
        app.details.moveSelectedToTrash(viewModel, context, prefs, app.details.ResultList.others(viewModel), permanently)

    /**
     * Schedules the daily trash check (TrashNotifyWorker: the recycle-bin reminder and the removal
     * of files kept longer than 30 days); an existing schedule is kept.
     */
    @JvmStatic
    fun O(context: Context) =
        com.briletia.duplicate.similar.files.photo.finder.cleaner.service.TrashNotifyWorker.schedule(context)

    /** Whole days left before a file moved to the bin at [deleteTime] (ms) is removed: 30 minus its age, at least 0. */
    @JvmStatic
    fun M(deleteTime: Long): Long {
        // toDays truncates the elapsed milliseconds to whole days. A file deleted 47 hours ago has
        // an age of 1, so 29 days remain. The 30 here must match the retention used by the trash
        // check that O schedules, or the days shown will not match when files really go.
        val ageDays = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - deleteTime)
        // Once the age passes 30 the difference turns negative and is clamped to 0. For example,
        // an age of 40 days gives 30 − 40 = −10, which becomes 0.
        return (30L - ageDays).coerceAtLeast(0L)
    }

    /** A card with a title over a description and a subtitle (app.ui3.TitledCard). */
    @JvmStatic
    fun c(
        title: String, titleColor: Long, titleStyle: androidx.compose.ui.text.font.FontWeight, description: String, subtitle: String,
        subtitleColor: Long, subtitleStyle: androidx.compose.ui.text.font.FontWeight, maxLines: Int,
        shape: androidx.compose.ui.graphics.Shape, elevation: Float, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = app.ui3.TitledCard(title, titleColor, titleStyle, description, subtitle, subtitleColor, subtitleStyle, maxLines, shape, elevation, composer, changed, default)

    /**
     * The consent-withdrawal question of the terms dialog (dialogs.ConsentWithdrawDialog): [width]
     * and [height] in dp (0: fit), [onConfirm] withdraws the consent.
     */
    @JvmStatic
    fun i(
        width: Float, height: Float, setShowDialog: Function1<Boolean, *>, onConfirm: Function0<*>,
        isLargeScreen: androidx.compose.runtime.MutableState<*>, composer: Composer, changed: Int,
    ) = composeWith(composer, changed) {
        // The callbacks arrive with erased types, so they are wrapped in typed lambdas.
        // onConfirm's result is thrown away, and a null result falls back to Unit so the wrapper
        // always yields Unit.
        dialogs.ConsentWithdrawDialog(width, height, { show -> setShowDialog(show) }, { onConfirm() ?: Unit }, isLargeScreen)
    }

    /** Whether the device counts as a tablet (the same check as M2.t_2.z). */
    @JvmStatic
    fun v(composer: Composer): Boolean = M2.t_2.z(composer)

    /**
     * A dialog of choices: [title] over a grid of the [options] (app.filter.OptionItem, radio
     * buttons, app.filter.OptionGridContent) [itemHeight] dp high each, the one whose index is
     * [selectedIndex] checked; a choice goes to [onOptionSelected], which closes the dialog.
     */
    @JvmStatic
    fun a(title: String, options: List<Any?>, selectedIndex: Int, itemHeight: Float, onOptionSelected: Function1<Any?, kotlin.Unit>, composer: Composer, changed: Int) =
        composeWith(composer, changed) { app.filter.OptionsDialog(title, options, selectedIndex, itemHeight, onOptionSelected) }

    /** The folder-scan media type sheet (app.ui.UiHelpers.ShowTermsDialog) under the name SheetDismissAction's fallback calls. */
    @JvmStatic
    fun o(prefs: app.ui3.AppPreferences, viewModel: app.media2.MainViewModel, onClick: () -> kotlin.Unit, composer: Composer, changed: Int) =
        app.ui.UiHelpers.ShowTermsDialog(prefs, viewModel, onClick, composer, changed)

    /** The folder-scan media type sheet (app.ui.UiHelpers.ShowMainScreenContent) under the name SheetOpenAction's fallback calls. */
    @JvmStatic
    fun p(
        prefs: app.ui3.AppPreferences, context: Context, scope: kotlinx.coroutines.CoroutineScope, viewModel: app.media2.MainViewModel,
        onDismiss: () -> kotlin.Unit, composer: Composer, changed: Int,
    ) = app.ui.UiHelpers.ShowMainScreenContent(prefs, context, scope, viewModel, onDismiss, composer, changed)

    /** One file of the trash grid (app.filter.TrashFileCell): its picture ([request]) and the check mark of its selection. */
    @JvmStatic
    fun n(
        file: app.item.RecycleBinFile, theme: app.theme.AppTheme, viewModel: app.media2.RecycleBinViewModel, context: Context,
        request: com.bumptech.glide.RequestBuilder<*>, composer: Composer, changed: Int,
    ) = composeWith(composer, changed) { app.filter.TrashFileCell(file, viewModel, context, request) }

    /** The Filled.Notifications icon, built once by the first composable that needs it and shared after. */
    @JvmField
    var c: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Whether the Boolean [state] holds true (the dispose handlers' check, DisposeHandler.java). */
    @JvmStatic
    fun f(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean

    /** Whether the Boolean [state] holds true (the dispose handlers' check, DisposeHandler.java). */
    @JvmStatic
    fun h(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean


    /** A recycle-bin file's details (app.screens.RecycleBinFileInfo). */
    @JvmStatic
    fun b(context: Context, file: app.item.RecycleBinFile, theme: app.theme.AppTheme, composer: Composer?, changed: Int) =
        composeWith(composer!!, changed) { app.screens.RecycleBinFileInfo(context, file, theme) }

    /** The recycle bin of route TrashScreen (app.screens.TrashScreen). */
    @JvmStatic
    fun q(
        binViewModel: app.media2.RecycleBinViewModel, mainViewModel: app.media2.MainViewModel,
        navController: androidx.navigation.NavHostController, onFinish: app.settings.ui.AppRouteLambda?,
        composer: Composer, changed: Int,
    ) = composeWith(composer, changed) { app.screens.TrashScreen(binViewModel, mainViewModel, navController, onFinish) }

    /**
     * navigation-compose's NavHost(navController, startDestination, modifier, contentAlignment,
     * enterTransition, exitTransition, popEnterTransition, popExitTransition, builder) without a
     * route, as its restart lambda (app.settings.MainScreenLambda kind 1) calls it.
     */
    @JvmStatic
    fun m(
        navController: androidx.navigation.NavHostController, startDestination: String, modifier: Modifier,
        contentAlignment: androidx.compose.ui.Alignment, enterTransition: Function1<*, *>, exitTransition: Function1<*, *>,
        popEnterTransition: Function1<*, *>, popExitTransition: Function1<*, *>, builder: callbacks.ScreenCallback,
        composer: Composer, changed: Int,
    ) = composeWith(composer, changed) {
        // The fifth positional argument is the route, passed as null. The four transition lambdas
        // are cast back to the AnimatedContentTransitionScope receivers that NavHost expects, so
        // callers must pass lambdas of exactly those shapes.
        androidx.navigation.compose.NavHost(
            navController, startDestination, modifier, contentAlignment, null,
            uncheckedCast<androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition>(enterTransition),
            uncheckedCast<androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition>(exitTransition),
            uncheckedCast<androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition>(popEnterTransition),
            uncheckedCast<androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition>(popExitTransition),
            builder = builder,
        )
    }
}
