/*
 * Exposes Compose calls as static functions that take the Composer and change bits explicitly.
 * Calls that return a value go through composeValue, and Unit calls go through composeWith with
 * the caller's changed bits. Where a caller leaves a parameter out, a null becomes the library's
 * default value, and packed numbers are unpacked before the call. The check j suits code that
 * holds only a State<*> and needs its value as a Boolean. It throws if the state holds null or any
 * other type.
 */
package L2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import common.composeValue
import kotlinx.coroutines.flow.StateFlow
import runtime.composeWith
import runtime.uncheckedCast

/**
 * R8-merged static helpers under the name the code uses (library members only; the project
 * composables merged into the same class are written elsewhere).
 */
object H_2 {
    /** stringResource(id). */
    @JvmStatic
    fun U(id: Int, composer: Composer): String = composeValue(composer, 0) { stringResource(id) }

    /** flow.collectAsStateWithLifecycle(owner). */
    @JvmStatic
    fun v(flow: StateFlow<*>, owner: LifecycleOwner, composer: Composer): State<Any?> =
        composeValue(composer, 0) { flow.collectAsStateWithLifecycle(lifecycleOwner = owner) }

    /** rememberLauncherForActivityResult(contract, onResult). */
    @JvmStatic
    fun Q(
        contract: ActivityResultContract<*, *>,
        onResult: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ): ManagedActivityResultLauncher<Any?, Any?> =
        composeValue(composer, 0) {
            // The contract and callback are cast to Any? types so that one helper serves every
            // contract. Generics are erased, so a callback that expects another result type fails
            // only when a result arrives.
            rememberLauncherForActivityResult(
                uncheckedCast<ActivityResultContract<Any?, Any?>>(contract),
                uncheckedCast<(Any?) -> Unit>(onResult),
            )
        }

    /**
     * HorizontalPager as R8 left it: the parameters whose arguments are constant at every call are
     * gone, and a null argument stands for the parameter's default. The false both callers pass is
     * taken as reverseLayout's default, so the pager scrolls as HorizontalPager does by default.
     */
    @JvmStatic
    fun k(
        state: PagerState,
        modifier: Modifier,
        contentPadding: PaddingValues,
        pageSize: PageSize?,
        pageSpacing: Float,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: TargetedFlingBehavior?,
        reverseLayout: Boolean,
        key: ((Int) -> Any)?,
        pageNestedScrollConnection: NestedScrollConnection?,
        snapPosition: SnapPosition?,
        pageContent: Any,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // Each null falls back to HorizontalPager's own default. A null pageSize fills the
        // viewport, and a null alignment centres pages vertically. A null fling behaviour or
        // nested-scroll connection is built from this same state, so it follows the pager being
        // shown. pageSpacing comes in as a bare Float taken as dp, so 8f puts 8.dp between pages.
        // The untyped pageContent must be a lambda with a PagerScope receiver and an Int page
        // index.
        HorizontalPager(
            state = state,
            modifier = modifier,
            contentPadding = contentPadding,
            pageSize = pageSize ?: PageSize.Fill,
            pageSpacing = pageSpacing.dp,
            verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
            flingBehavior = flingBehavior ?: PagerDefaults.flingBehavior(state = state),
            reverseLayout = reverseLayout,
            key = key,
            pageNestedScrollConnection = pageNestedScrollConnection
                ?: PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
            snapPosition = snapPosition ?: SnapPosition.Start,
            pageContent = uncheckedCast<@Composable PagerScope.(Int) -> Unit>(pageContent),
        )
    }

    /** Two texts side by side; a tap runs [onClick] (app.ui3.TwoTexts). */
    @JvmStatic
    fun h(
        modifier: androidx.compose.ui.Modifier, firstText: String, secondText: String, color: Long, fontSize: Long, onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = app.ui3.TwoTexts(modifier, firstText, secondText, color, fontSize, onClick, composer, changed, default)

    /** The progress card (app.screens.ProcessingTextCard), with its sizes packed as compiled code passes them. */
    @JvmStatic
    fun b(
        padding: Float, backgroundColor: Long, cornerRadius: Float, borderColor: Long, textColor: Long, elevation: Float,
        shadowRadius: Float, bigTextSuffix: String, bigTextColor: Long, smallTextColor: Long, smallText: String,
        smallTextSize: Long, bigTextSize: Long, enabled: Boolean, progress: androidx.compose.runtime.MutableState<Any?>,
        appTheme: app.theme.AppTheme, processingTxt: String,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = composeWith(composer, changed) {
        // Both text sizes come in as Longs and go through app.details.unpackTextUnit, so the card
        // receives TextUnit values. Every other argument passes straight through in order.
        app.screens.ProcessingTextCard(
            padding, backgroundColor, cornerRadius, borderColor, textColor, elevation, shadowRadius, bigTextSuffix,
            bigTextColor, smallTextColor, smallText, app.details.unpackTextUnit(smallTextSize),
            app.details.unpackTextUnit(bigTextSize), enabled, progress, appTheme, processingTxt,
        )
    }

    /** The icon card with label, title and description (app.screens.ThemedInfoCard). */
    @JvmStatic
    fun c(
        borderWidth: Float, iconResId: Int, labelResId: Int, backgroundColor: Long, elevation: Float, borderColor: Long,
        shadowRadius: Float, shadowColor: Long, subtitleColor: Long, title: String, subtitle: String, titleColor: Long,
        descriptionColor: Long, enabled: Boolean, appTheme: app.theme.AppTheme,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeWith(composer, changed) {
        // All fifteen arguments pass through in order. Unlike b and h, this helper has no default
        // mask, so callers must supply every parameter.
        app.screens.ThemedInfoCard(
            borderWidth, iconResId, labelResId, backgroundColor, elevation, borderColor, shadowRadius, shadowColor,
            subtitleColor, title, subtitle, titleColor, descriptionColor, enabled, appTheme,
        )
    }

    /** Whether the Boolean [state] holds true (the dispose handlers' check, DisposeHandler.java). */
    @JvmStatic
    fun j(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean
}
