package app.filter

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.UiHelpers
import runtime.uncheckedCast

/** UiHelpers.ShowMultiChoiceList for a selection held as a typed list of the chosen options. */
fun UiHelpers.ShowMultiChoiceList(
    message: String,
    items: Array<String>,
    selected: MutableState<List<String>>,
    gridHeight: Float,
    context: Context,
    composer: Composer,
    changed: Int,
) = ShowMultiChoiceList(message, items, uncheckedCast<MutableState<Any?>>(selected), gridHeight, context, composer, changed)
