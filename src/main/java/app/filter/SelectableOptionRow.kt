/*
 * Draws one radio-style row for items[index] between two thin dividers. The row counts as selected
 * when its text equals selectedItem, and that one comparison drives the border width, border
 * color, background tint and radio state. Tapping the row or its radio button calls onSelect with
 * the row's text. Holding the selection state is left to the caller.
 */
package app.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme2
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

@Composable
fun SelectableOptionRow(items: Array<String>,selectedItem : String,onSelect : (String) -> Unit,index : Int) {

    // index must lie inside items or this throws ArrayIndexOutOfBoundsException. Selection is by
    // string equality, so duplicate labels would all show as selected together.
    val txt1 = items[index]
    // border width of the row, only visible for the selected option
    val txtbold = if (txt1 == selectedItem) 0.5.dp else 0.dp
    // An unselected row pairs the zero border width with a transparent color, so no outline
    // appears.
    val checkcolors = if (txt1 == selectedItem) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Transparent
    }
    val backgroundColor = if (txt1 == selectedItem) {
        // A selected row is filled with the surface color at 3.dp tonal elevation.
        MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp)
    } else {
        Color.Transparent
    }

    // Each row draws dividers above and below itself, so two stacked 0.5.dp dividers separate
    // neighbouring rows.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        thickness = 0.5.dp,
        color = AppTheme2.colors.divider
    )

    // Padding comes first, so the 20.dp side margins fall outside the border, the fill and the tap
    // area. The clip and border use the same zero-radius shape.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .clip(RoundedCornerShape(0.dp))
        .border(txtbold, checkcolors, RoundedCornerShape(0.dp))
        .background(backgroundColor)
        .selectable(selected = (txt1 == selectedItem), onClick = { onSelect(txt1) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {


        Text(
            text = txt1,
            modifier = Modifier.padding(start = 8.dp),
            color = AppTheme2.colors.onSurface,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.font_body))
        )

        // The radio button has its own click handler calling the same onSelect, so tapping it
        // selects the row just as tapping the row does.
        RadioButton(selected = (txt1 == selectedItem), onClick = { onSelect(txt1) })

    }

    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        thickness = 0.5.dp,
        color = AppTheme2.colors.divider
    )

}
