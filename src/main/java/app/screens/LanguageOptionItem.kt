/*
 * Draws one selectable language row: a radio button and the option's label, then a divider. The
 * option is read from options at index, and the row counts as selected when that string equals
 * selectedOption.
 */
package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import app.media.textSizeResource
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

@Composable
fun LanguageOptionItem(
    options: Array<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    showIcon: Boolean,
    index: Int,
) {
    // index must lie in 0 until options.size, or this lookup throws.
    val option = options[index]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .selectable(
                selected = (option == selectedOption),
                onClick = { onOptionSelected(option) },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = (option == selectedOption),
            onClick = { onOptionSelected(option) },
        )
        Text(
            text = option,
            modifier = Modifier.padding(start = 8.dp),
            color = LocalAppTheme.current.textColor,
            style = TextStyle(
                fontSize = if (showIcon) {
                    textSizeResource(R.dimen.text_size_caption, TextUnitType.Sp, false)
                } else {
                    textSizeResource(R.dimen.text_size_medium, TextUnitType.Sp, false)
                },
            ),
        )
    }
    // The divider sits outside the Row, so it follows the row rather than sharing its line.
    HorizontalDivider()
}
