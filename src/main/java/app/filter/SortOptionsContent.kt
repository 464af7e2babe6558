package app.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media2.SelectionLimitType
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import kotlinx.coroutines.flow.MutableStateFlow
import runtime.uncheckedCast

/** The four sort orders (SortStateSetter cases 0, 2, 4 and 6) with their labels. */
internal fun sortChoices(): List<Pair<Pair<SelectionLimitType, Boolean>, String>> =
    listOf(0 to "Count \u2191", 2 to "Count \u2193", 4 to "Size \u2191", 6 to "Size \u2193").map { (case, label) ->
        val flag = mutableStateOf<Any?>(null)
        val order = mutableStateOf<Any?>(null)
        SortStateSetter(flag, order, case).invoke()
        uncheckedCast<Pair<SelectionLimitType, Boolean>>(order.value) to label
    }

/**
 * The sort options of a result list (J18): the four orders (file count or size, ascending or
 * descending) with the one [order] holds checked. "OK" stores the chosen order in [order], its
 * direction in [ascendingByCount] or [ascendingBySize] (when given), and runs [onDone] with true;
 * "Cancel" runs [onDone] with false.
 */
@Composable
fun SortOptionsContent(
    order: MutableStateFlow<*>,
    ascendingByCount: MutableState<Any?>?,
    ascendingBySize: MutableState<Any?>?,
    onDone: (Boolean) -> Unit,
) {
    val colors = LocalAppTheme.current
    val choices = remember { sortChoices() }
    val current = order.collectAsState().value
    val chosen = remember(current) { mutableStateOf(current) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        choices.forEach { (pair, label) ->
            Row(
                Modifier.fillMaxWidth().clickable { chosen.value = pair }.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = chosen.value == pair,
                    onClick = { chosen.value = pair },
                    colors = RadioButtonDefaults.colors(selectedColor = colors.accentColor),
                )
                Text(label, color = colors.textColor, fontSize = 15.sp)
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { onDone(false) }) { Text(stringResource(R.string.cancel), color = colors.accentColor) }
            TextButton(onClick = {
                val pair = chosen.value as? Pair<*, *>
                if (pair != null) {
                    uncheckedCast<MutableStateFlow<Any?>>(order).value = pair
                    if (pair.first == SelectionLimitType.COUNT) ascendingByCount?.value = pair.second
                    else ascendingBySize?.value = pair.second
                }
                onDone(true)
            }) { Text(stringResource(R.string.ok), color = colors.accentColor) }
        }
    }
}
