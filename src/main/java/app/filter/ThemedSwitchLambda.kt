/*
 * Wraps a fixed set of dialog settings in a composable function object and, when called, shows one
 * of nine ComposeRouteUtils dialogs chosen by switchIndex. Each dialog gets the same context,
 * theme state, four paddings, spacing, elevation, duration, color index and content, so
 * switchIndex alone decides which dialog appears. The erased four-argument invoke lets Compose
 * call the object through the generic function interface. It opens a composition with the inner
 * composer and then runs the typed invoke with the outer one.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.bumptech.glide.ComposeRouteUtils
import runtime.composeWith

/**
 * All settings are private vals captured once, so showing a different dialog or style needs a new
 * instance. Only isDarkTheme can change through its MutableState. content is typed loosely as
 * Function1, but every branch casts it to DialogActionHandler. Any other function type therefore
 * throws ClassCastException on the first composition.
 */
class ThemedSwitchLambda(
    private val context: Context,
    private val isDarkTheme: MutableState<Boolean>,
    private val paddingStart: Float,
    private val paddingTop: Float,
    private val paddingEnd: Float,
    private val paddingBottom: Float,
    private val spacing: Float,
    private val elevation: Float,
    private val duration: Long,
    private val colorIndex: Int,
    private val content: Function1<*, *>,
    changed: Int,
    private val switchIndex: Int
) : @Composable (Composer, Int) -> Unit {
    /**
     * The incoming changed value is not forwarded. Each branch calls its dialog with changed fixed
     * at 57, whatever flags the caller passed.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Indices 0 to 7 each select a named dialog. Any other value, negative or above 7, falls
        // through to CleanupDialog. For example, switchIndex 9 shows CleanupDialog.
        when (switchIndex) {
            0 -> {
                // Index 0. This and every later branch pass the same eleven values in the same
                // order, so a new setting must be added to all nine calls to stay consistent.
                ComposeRouteUtils.StorageRationaleDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }

            // Index 1 differs from index 0 only in the dialog function called.
            1 -> {
                ComposeRouteUtils.ConfirmMoveToTrashDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }

            2 -> {
                ComposeRouteUtils.PermissionRationaleDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }

            3 -> {
                ComposeRouteUtils.ExitConfirmDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }

            4 -> {
                ComposeRouteUtils.DeleteWarningDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }

            5 -> {
                ComposeRouteUtils.ConfirmDeleteDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }

            6 -> {
                ComposeRouteUtils.SharePhotosDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }

            7 -> {
                ComposeRouteUtils.ConfirmRestoreDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }

            else -> {
                // The catch-all branch, also reached for any out-of-range index.
                ComposeRouteUtils.CleanupDialog(
                    context = context,
                    isDarkTheme = isDarkTheme,
                    paddingStart = paddingStart,
                    paddingTop = paddingTop,
                    paddingEnd = paddingEnd,
                    paddingBottom = paddingBottom,
                    spacing = spacing,
                    elevation = elevation,
                    duration = duration,
                    colorIndex = colorIndex,
                    content = content as DialogActionHandler,
                    composer = composer,
                    changed = 57
                )
            }
        }
    }

    /**
     * Function4's erased invoke(Any?, Any?, Any?, Any?), which the Compose compiler leaves out for a class with
     * a composable supertype: Compose calls the content through it.
     */
    @JvmName("invoke")
    fun invokeErased(outerComposer: Any?, outerChanged: Any?, composer: Any?, changed: Any?): Any? {
        // The casts require a Composer and an Int in the inner slots and in the outer slots. A
        // wrong type throws ClassCastException before anything is drawn. The typed invoke runs
        // inside the composeWith block, so the dialog is built under the inner composition.
        composeWith(composer as androidx.compose.runtime.Composer, changed as Int) { invoke(outerComposer as Composer, outerChanged as Int) }
        return Unit
    }
}
