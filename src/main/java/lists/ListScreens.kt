/*
 * Draws the OK button that closes the limit sheet. A click hands the chosen count, size and mode
 * to the callback, then hides the sheet in a coroutine tied to the composition. render is the
 * static entry point for Java-shaped callers: it runs ApplyButton through composeWith with the
 * caller's composer and changed mask. The theme must be an AppThemeColors, or the cast for the
 * button colour throws.
 */
package lists

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media2.MainViewModel
import app.theme.AppTheme
import app.theme.AppThemeColors
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.launch
import runtime.composeWith

/** The limit sheet's closing row, as the compiled sheet calls it. */
object ListScreens {
    /**
     * The limit sheet's OK button: reports the choice, a (count, size, mode) triple with the
     * current values of [countState] and [sizeState] and the chosen mode of [sortValue], to
     * [onApply], then hides the sheet ([sheetState]).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ApplyButton(
        onApply: (Any?) -> Any?,
        theme: AppTheme,
        sortValue: Triple<*, *, *>,
        sheetState: SheetState,
        countState: State<Any?>,
        sizeState: State<Any?>,
    ) {
        // hide suspends, so it needs a coroutine; this scope ends with the composition, and a
        // pending hide is cancelled if the button leaves it.
        val scope = rememberCoroutineScope()
        // Both states are read at click time, not at composition, so the triple carries their
        // latest values; for example, count 10, size 5 and a sortValue whose third element is
        // Newest give Triple(10, 5, Newest). The callback runs before the hide starts, so the
        // choice is reported even if hiding is cancelled.
        Button(
            onClick = {
                onApply(Triple(countState.value, sizeState.value, sortValue.third))
                scope.launch { sheetState.hide() }
            },
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = (theme as AppThemeColors).accentColor),
        ) { Text(stringResource(R.string.ok), color = Color.White) }
    }

    /** [ApplyButton] with the compiled tail; [viewModel] and [context] are the screen's. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun render(
        onApply: (Any?) -> Any?, theme: AppTheme, viewModel: MainViewModel, sortValue: Triple<*, *, *>, sheetState: SheetState,
        countState: State<Any?>, sizeState: State<Any?>, context: Context, composer: Composer, changed: Int,
    ) = composeWith(composer, changed) { ApplyButton(onApply, theme, sortValue, sheetState, countState, sizeState) }
}
