/*
 * Renders one of three pieces of UI, chosen by mode. Modes 0 and 1 draw an app bar title with a
 * checkbox tinted by the theme's accent color, and any other mode starts a one-time LaunchedEffect
 * running LoadStateEffect. The untyped fields are read as different types in each mode, so what
 * each one holds depends on the mode the instance was built for. A mismatch fails with
 * ClassCastException when invoke runs. Compose calls the instance through the erased
 * three-argument invoke, which hands over the composer and then runs the composable invoke.
 */
package app.details

import android.content.Context
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.components.SelectionHandler
import app.data.DataSource
import app.media2.MainViewModel
import app.text.CheckedToggleAction
import app.ui3.AppTheme
import app.ui3.LoadStateEffect
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Shared content: mode 0 and 1 are app bar actions (title and a checkbox),
 * any other mode starts [LoadStateEffect] for the given visibility flag.
 */
class AppBarContent(
    val details: Any?,
    val titleState: MutableState<*>,
    val visibleState: Any?,
    val fetchMe: Any?,
    val context: Any?,
    val mode: Int,
) : @Composable (Any?) -> Unit {

    /**
     * Builds a mode 1 instance with the arguments reordered: title is stored in fetchMe and the
     * handler in context, and mode 1 reads them back from those fields.
     */
    constructor(
        titleState: MutableState<*>,
        title: String,
        details: AppTheme,
        visibleState: MutableState<*>,
        handler: SelectionHandler,
    ) : this(details, titleState, visibleState, title, handler, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val theme = details as AppTheme
                // In mode 0, titleState holds the title text itself, and an empty string leaves
                // only the checkbox.
                if ((titleState.value as String) != "") {
                    Text(
                        text = titleState.value as String,
                        color = theme.textColor,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.font_semibold)),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // visibleState holds a state that wraps another state, so the checkbox reads the
                // inner Boolean while the change action receives the outer holder rather than the
                // Boolean.
                val checkedState = visibleState as MutableState<MutableState<Boolean>>
                // The change action is built anew on every recomposition here, unlike the
                // remembered action in mode 1.
                Checkbox(
                    checked = checkedState.value.value,
                    onCheckedChange = CheckedChangeAction(fetchMe as MainViewModel, context as Context, checkedState, 2),
                    colors = CheckboxDefaults.colors(
                        checkedColor = theme.accentColor,
                        uncheckedColor = theme.accentColor,
                    ),
                )
            }
            1 -> {
                // In mode 1, titleState is a Boolean, and false hides both the title and the
                // checkbox, so nothing is drawn.
                if (titleState.value as Boolean) {
                    val title = fetchMe as String
                    val theme = details as AppTheme
                    if (title != "") {
                        Text(
                            text = title,
                            color = theme.textColor,
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.font_semibold)),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // The toggle action is remembered with handler as its key, so it is rebuilt
                    // only when a different handler arrives.
                    val handler = context as SelectionHandler
                    Checkbox(
                        checked = (visibleState as MutableState<Boolean>).value,
                        onCheckedChange = remember(handler) { CheckedToggleAction(handler, 10) },
                        colors = CheckboxDefaults.colors(
                            checkedColor = theme.accentColor,
                            uncheckedColor = theme.accentColor,
                        ),
                    )
                }
            }
            else -> {
                // Only this mode uses arg, and it must be a Boolean.
                val visible = arg as Boolean
                // Keyed on Unit, the effect starts once when this call enters composition and is
                // not restarted when visible or the other inputs change later; it is cancelled
                // when the call leaves composition.
                LaunchedEffect(
                    Unit,
                    LoadStateEffect(
                        details as CoroutineScope,
                        visible,
                        titleState,
                        visibleState as Ref.IntRef,
                        fetchMe as DataSource,
                        context as String,
                    ),
                )
            }
        }
    }

    /**
     * Function3's erased invoke(Any?, Any?, Any?), which the Compose compiler leaves out for a class with
     * a composable supertype: Compose calls the content through it.
     */
    @JvmName("invoke")
    fun invokeErased(arg: Any?, composer: Any?, changed: Any?): Any? {
        composeWith(composer as androidx.compose.runtime.Composer, changed as Int) { invoke(arg) }
        return Unit
    }
}
