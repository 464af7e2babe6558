/*
 * Builds a dialog whose two-column grid of choices takes its height from the number of rows. The
 * pick or a dismissal is reported through one callback.
 */
package app.filter

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.theme.LocalAppTheme

/**
 * A dialog of choices: [title] over the [options] (OptionItem) as radio rows in two columns
 * ([OptionGridContent]), each [itemHeight] dp high, the one whose index is [selectedIndex]
 * checked. A choice goes to [onOptionSelected]; a tap outside hands it null.
 */
@Composable
fun OptionsDialog(title: String, options: List<Any?>, selectedIndex: Int, itemHeight: Float, onOptionSelected: (Any?) -> Unit) {
    val colors = LocalAppTheme.current
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the options, the selection and the callback, so the grid content is rebuilt only
    // when one of them changes. The interaction source stays the same across rebuilds.
    val content = remember(options, selectedIndex, onOptionSelected) {
        OptionGridContent(options, interactionSource, selectedIndex, onOptionSelected)
    }
    // Dismissal reuses the selection callback, so the caller must treat null as no choice.
    Dialog(onDismissRequest = { onOptionSelected(null) }) {
        Column(Modifier.fillMaxWidth().background(colors.background, RoundedCornerShape(16.dp)).padding(16.dp)) {
            Text(title, color = colors.textColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // Rounds up for an odd count: 5 options make 3 rows, so with itemHeight 48 the grid is
            // 144 dp high. An empty list gives 0 rows, and coerceAtLeast still keeps one row's
            // height.
            val rows = (options.size + 1) / 2
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth().height((rows * itemHeight).coerceAtLeast(itemHeight).dp),
            ) { content(this) }
        }
    }
}
