/*
 * Renders a sheet's list as a lazy column of text rows, each tappable when enabled, with dividers
 * between them. The item list sets how many rows there are. The labels state, read on each
 * composition, supplies their text, so a new label list recomposes the rows. A tap passes the
 * row's index, not the item, to the callbacks, so the caller must resolve the index against the
 * same list.
 */
package app.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.BottomSheetCallbacks
import app.theme.LocalAppTheme
import runtime.composeWith
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The rows of a bottom sheet, scrolled by [listState]: one row per entry of [items], labelled with
 * the matching entry of the list [labels] holds (the item itself when there is none). When
 * [enabled], a tap on a row reports its index to [callbacks].
 */
class BottomSheetListContent(
    private val listState: LazyListState,
    private val items: List<*>,
    private val labels: State<Any?>,
    private val enabled: Boolean,
    private val callbacks: BottomSheetCallbacks,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        val colors = LocalAppTheme.current
        // A labels value that is not a List gives null, so every row falls back to its item's
        // toString. A shorter list does the same for the rows past its end.
        val names = labels.value as? List<*>
        LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
            // Rows are given no keys, so each row's identity is its position.
            items(items.size) { index ->
                Text(
                    text = (names?.getOrNull(index) ?: items[index]).toString(),
                    color = colors.textColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.font_regular)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = enabled) { callbacks.onItemSelected(index) }
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                )
                // Dividers go only between rows: with three items, rows 0 and 1 get one and row 2
                // does not.
                if (index < items.size - 1) HorizontalDivider(color = colors.divider)
            }
        }
    }
}
