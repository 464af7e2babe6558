/*
 * Draws one category of the exclude-types sheet: a checkbox header that switches the category on
 * or off and, while it is on, a fixed-height grid of per-type checkboxes. The header value arrives
 * as enabled and changes only through onToggle, so the caller owns it. The per-type choice lives
 * in selection, which ExcludeTypeItemContent reads and writes.
 */
package app.filter

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.AppThemeColors
import runtime.uncheckedCast

/**
 * One category of the exclude-types sheet (J17): a header row whose checkbox turns the category's
 * exclusion on or off ([enabled], written back through [onToggle]) and, while it is on, a grid of
 * the category's types ([labels]) in [columns] columns and [height] dp, each with a checkbox
 * bound to the set of excluded type indices held by [selection] (ExcludeTypeItemContent).
 */
@Composable
fun ExcludeTypeSection(
    enabled: Boolean,
    title: String,
    labels: Array<String>,
    selection: MutableState<Any?>,
    columns: Int,
    height: Float,
    context: Context,
    settings: AppTheme,
    onToggle: (Boolean) -> Unit,
) {
    val colors: AppThemeColors = settings
    // One interaction source is remembered for this section and given to every type cell.
    val interactionSource = remember { MutableInteractionSource() }
    Column(Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
        // Tapping anywhere on the header row also toggles the category, by passing the opposite of
        // the current value.
        Row(
            Modifier.fillMaxWidth().clickable { onToggle(!enabled) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox passes its new value straight to onToggle; the checked and unchecked
            // colours are both the accent colour.
            Checkbox(
                checked = enabled,
                onCheckedChange = onToggle,
                colors = CheckboxDefaults.colors(checkedColor = colors.accentColor, uncheckedColor = colors.accentColor),
            )
            Text(title, color = colors.textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        // Switching the category off removes the grid from the composition but does not clear
        // selection here, so the ticked types come back when the category is switched on again.
        if (enabled) {
            @Suppress("UNCHECKED_CAST")
            val itemContent = ExcludeTypeItemContent(labels as Array<Any?>, interactionSource, uncheckedCast(selection), labels, context, settings)
            // coerceAtLeast(1) keeps GridCells.Fixed from receiving 0 or a negative count, which
            // it rejects. The fixed height gives the lazy grid bounded room inside the column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns.coerceAtLeast(1)),
                modifier = Modifier.fillMaxWidth().height(height.dp).padding(start = 15.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // The grid has one cell per label, so a category with 5 labels gets cell indices 0
                // to 4.
                items(labels.size, itemContent = uncheckedCast<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
            }
        }
    }
}
