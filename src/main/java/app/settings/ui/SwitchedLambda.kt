/*
 * Stores the arguments of one of thirteen calls and replays the chosen one when invoked. Each
 * constructor records variant and places its arguments in the untyped slots first to fourth. The
 * constructors differ only in which argument lands in which slot, so a caller must pick the one
 * whose layout matches what the chosen branch casts. Variants 0 to 11 cast the first invoke
 * argument to k_2 and forward the four slots to one composable each; any other variant handles a
 * Lifecycle.Event, toggling the select-all flag on MainViewModel's companion and starting a
 * flag-loading coroutine on resume.
 */
package app.settings.ui

import G4.M_2
import androidx.compose.runtime.MutableState as W_2
import W.b_2
import W.k_2
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.filter.ExcludeToggleAction
import app.media2.MainViewModel
import app.media2.RecycleBinViewModel
import app.screens.TrashActionLambda
import app.theme.AppTheme
import app.ui2.UiHelper
import app.ui3.AppPreferences
import app.ui3.DetailsComposables
import app.ui3.LoadFlagCoroutine
import app.util.ComposeViewHelpers
import app.utils.AppComposeUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import d2.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Restart lambdas of several composables (variants 0 to 11) and a lifecycle
 * observer (variant 12), picked by [variant].
 */
class SwitchedLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 11 select a composable; any other value, not just 12, reaches the lifecycle
     * branch.
     */
    val variant: Int
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?

    constructor(
        scope: CoroutineScope?,
        mainViewModel: MainViewModel?,
        state: W_2<*>?,
        context: Context?,
    ) {
        // Scope, state and context go to first, second and fourth, the slots the lifecycle branch
        // casts to CoroutineScope, MutableState<Boolean> and Context.
        variant = 12
        first = scope
        third = mainViewModel
        second = state
        fourth = context
    }

    // flags is not used
    constructor(
        second: Any?,
        first: Any?,
        navController: z_2?,
        third: Any?,
        flags: Int,
        variant: Int,
    ) {
        // navController goes into fourth, the slot that variants 0 and 3 cast to z_2.
        this.variant = variant
        this.second = second
        this.first = first
        this.fourth = navController
        this.third = third
    }

    // flags is not used
    constructor(
        second: Any?,
        first: Any?,
        third: Any?,
        callback: Function<*>?,
        flags: Int,
        variant: Int,
    ) {
        // Used where fourth must be a callback, as in variant 2, which casts it to () -> Unit.
        this.variant = variant
        this.second = second
        this.first = first
        this.third = third
        this.fourth = callback
    }

    // flags is not used
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        callback: (() -> Any?)?,
        flags: Int,
        variant: Int,
    ) {
        // Same slot order as the previous constructor; only the declared type of the callback
        // differs.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = callback
    }

    /**
     * For variants 0 to 11 composerOrOwner must be a k_2, and for the lifecycle branch
     * changedOrEvent must be a Lifecycle.Event; a mismatch throws ClassCastException. The result
     * is always Unit.
     */
    override fun invoke(composerOrOwner: Any?, changedOrEvent: Any?): Any {
        when (variant) {
            0 -> {
                val composer = composerOrOwner as k_2
                // Arguments are passed in the order second, first, fourth, third, not in slot
                // order, and first must be a non-null String.
                ComposeViewHelpers.showNavHost(
                    second as W_2<Boolean>?,
                    first as String,
                    fourth as z_2,
                    third as String?,
                    composer,
                    b_2.s(519),
                )
            }

            1 -> {
                val composer = composerOrOwner as k_2
                // first and second must be non-null, while third and fourth may be null.
                AppComposeUtils.FileInfoDialog(
                    first as String,
                    second as () -> Unit,
                    third as (() -> Unit)?,
                    fourth as (() -> Unit)?,
                    composer,
                    b_2.s(49),
                )
            }

            2 -> {
                val composer = composerOrOwner as k_2
                c_2.A(
                    second as () -> Unit,
                    first as ContextAction?,
                    third as FlowAction?,
                    fourth as () -> Unit,
                    composer,
                    b_2.s(1),
                )
            }

            3 -> {
                val composer = composerOrOwner as k_2
                // fourth carries the navController, so this variant needs a constructor that
                // places it in fourth.
                d_2.q(
                    second as RecycleBinViewModel,
                    first as MainViewModel,
                    fourth as z_2,
                    third as AppRouteLambda?,
                    composer,
                    b_2.s(585),
                )
            }

            4 -> {
                val composer = composerOrOwner as k_2
                // third must be a non-null MainViewModel; first and second may be null.
                UiHelper.showTypeSelectionSheet(
                    first as AppPreferences?,
                    second as W_2<Boolean>?,
                    third as MainViewModel,
                    fourth as () -> Unit,
                    composer,
                    b_2.s(3641),
                )
            }

            5 -> {
                val composer = composerOrOwner as k_2
                // second must be a non-null Activity and first a non-null AppTheme.
                c_2.y(
                    second as Activity,
                    first as AppTheme,
                    third as AppPreferences?,
                    fourth as SettingsCallbacks?,
                    composer,
                    b_2.s(521),
                )
            }

            // Variants 6 to 10 share one slot layout of context, state, theme and toggle action;
            // only variant 9 expects the state to be MutableState<Boolean>, the others
            // MutableState<Int>.
            6 -> {
                val composer = composerOrOwner as k_2
                c_2.q(
                    first as Context?,
                    second as W_2<Int>,
                    third as AppTheme?,
                    fourth as ExcludeToggleAction?,
                    composer,
                    b_2.s(9),
                )
            }

            7 -> {
                val composer = composerOrOwner as k_2
                c_2.z(
                    first as Context?,
                    second as W_2<Int>,
                    third as AppTheme?,
                    fourth as ExcludeToggleAction?,
                    composer,
                    b_2.s(9),
                )
            }

            8 -> {
                val composer = composerOrOwner as k_2
                c_2.r(
                    first as Context?,
                    second as W_2<Int>,
                    third as AppTheme?,
                    fourth as ExcludeToggleAction?,
                    composer,
                    b_2.s(9),
                )
            }

            9 -> {
                val composer = composerOrOwner as k_2
                c_2.p(
                    first as Context?,
                    second as W_2<Boolean>,
                    third as AppTheme?,
                    fourth as ExcludeToggleAction?,
                    composer,
                    b_2.s(9),
                )
            }

            10 -> {
                val composer = composerOrOwner as k_2
                c_2.o(
                    first as Context?,
                    second as W_2<Int>,
                    third as AppTheme?,
                    fourth as ExcludeToggleAction?,
                    composer,
                    b_2.s(9),
                )
            }

            11 -> {
                val composer = composerOrOwner as k_2
                // Here second supplies the context and first the first String, and third must be
                // non-null.
                DetailsComposables.restoreDialog(
                    second as Context?,
                    first as String?,
                    third as String,
                    fourth as TrashActionLambda?,
                    composer,
                    b_2.s(9),
                )
            }

            else -> {
                val scope = first as CoroutineScope
                val state = second as W_2<Boolean>
                val context = fourth as Context
                val event = changedOrEvent as Lifecycle.Event
                // Every event other than ON_STOP clears the select-all flag, including ON_CREATE,
                // ON_DESTROY and ON_ANY; only ON_STOP sets it.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // launch returns at once, so the flag is cleared below without waiting for
                        // LoadFlagCoroutine to finish.
                        scope.launch(M_2.b) {
                            LoadFlagCoroutine(state, context, null).invoke(this, null)
                        }
                        MainViewModel.Companion.setSelectAllEnabled(false)
                    }

                    Lifecycle.Event.ON_START -> {
                        MainViewModel.Companion.setSelectAllEnabled(false)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        MainViewModel.Companion.setSelectAllEnabled(false)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        MainViewModel.Companion.setSelectAllEnabled(true)
                    }

                    else -> {
                        MainViewModel.Companion.setSelectAllEnabled(false)
                    }
                }
            }
        }
        return Unit
    }
}
