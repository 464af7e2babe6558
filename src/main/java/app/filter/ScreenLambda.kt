/*
 * Packs a screen-level callback into one class: three untyped arguments plus a kind code decide
 * which composable helper is called, or whether a navigation transition is seeked. For kinds 0 to
 * 4, invoke treats its first argument as the current Composer and passes the stored arguments,
 * cast to the types each helper takes, with a changed mask from updateChangedFlags. The
 * three-argument constructor fixes kind 5, where the first argument is a progress Float and the
 * seek runs in a coroutine on the supplied scope.
 */
package app.filter

import android.content.Context
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import runtime.updateChangedFlags
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.media2.MainViewModel
import app.settings.AppScreens
import app.sheets.SheetOpen
import app.ui2.UiHelper
import app.ui3.AppColors
import app.ui.UiHelpers
import app.util.ComposeNodeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * flags is accepted but never stored or read.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    private val argA: Any?,
    private val argB: Any?,
    private val argC: Any?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    private val kind: Int,
) {
    /**
     * Used for the transition seek; kind 5 reaches the else branch of invoke.
     */
    constructor(
        scope: CoroutineScope,
        transitionState: SeekableTransitionState<NavBackStackEntry>,
        entry: NavBackStackEntry,
    ) : this(scope, transitionState, entry, 0, 5)

    /**
     * second is never read. Each branch casts the stored arguments to the helper's parameter
     * types, so an argument of the wrong type throws ClassCastException on the first call.
     */
    fun invoke(first: Any?, second: Any?) {
        when (kind) {
            1 -> {
                ComposeNodeHelpers.showSortOrder(
                    argA as MainViewModel,
                    argB as MutableStateFlow<*>,
                    argC as SheetOpen,
                    first as Composer,
                    updateChangedFlags(73),
                )
                return
            }
            0 -> {
                UiHelpers.FolderSelectContent(
                    argA as MainViewModel,
                    argB as MutableStateFlow<*>,
                    argC as (Any?) -> Unit,
                    first as Composer,
                    updateChangedFlags(73),
                )
                return
            }
            3 -> {
                AppScreens.MainContent(
                    argA as MainViewModel,
                    argB as NavController,
                    argC as MutableState<*>,
                    first as Composer,
                    updateChangedFlags(73),
                )
                return
            }
            2 -> {
                AppScreens.PolicyContent(
                    argA as Context,
                    argB as NavController,
                    argC as AppColors,
                    first as Composer,
                    updateChangedFlags(73),
                )
                return
            }
            4 -> {
                // The list-item branch is the only one passing updateChangedFlags(385) instead of
                // 73.
                UiHelper.ListItemContent(
                    argA as NavBackStackEntry,
                    argB as SaveableStateHolder,
                    argC as ComposableLambda,
                    first as Composer,
                    updateChangedFlags(385),
                )
                return
            }
            else -> {
                val value = first as Float
                (argA as CoroutineScope).launch {
                    (argB as SeekableTransitionState<NavBackStackEntry>).seekTo(value, argC as NavBackStackEntry)
                }
            }
        }
    }
}
