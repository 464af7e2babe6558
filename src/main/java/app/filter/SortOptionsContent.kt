/*
 * Lets the user pick a sort key and direction as a pending choice, then commits or drops it. The
 * stored order is read from the flow as a pair of key and ascending flag and copied into a local
 * choice. Each row's tap updates that choice through SortStateSetter, and only OK writes it back
 * to the flow before reporting true.
 */
package app.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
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

/**
 * The sort options of a result list (J18): file count and size, each with its direction (an
 * arrow) and, on the chosen one, the check mark of OptionRowContent. A tap on the other key
 * chooses it, a tap on the chosen key turns its direction (SortStateSetter, which keeps the
 * direction in [ascendingByCount] or [ascendingBySize] when given). "OK" stores the choice in
 * [order] and runs [onDone] with true; "Cancel" runs [onDone] with false.
 */
@Composable
fun SortOptionsContent(
    order: MutableStateFlow<*>,
    ascendingByCount: MutableState<Any?>?,
    ascendingBySize: MutableState<Any?>?,
    onDone: (Boolean) -> Unit,
) {
    val colors = LocalAppTheme.current
    // The flow must hold a Pair of SelectionLimitType and Boolean. The cast is not checked here,
    // so a wrong value fails only when its parts are read.
    val current = uncheckedCast<Pair<SelectionLimitType, Boolean>>(order.collectAsState().value)
    // Keyed on the stored pair, so a new value from the flow replaces any unsaved choice.
    val chosen = remember(current) { mutableStateOf<Any?>(current) }
    // Without a caller state, a key's arrow starts ascending only if it is the stored key and the
    // stored order is ascending. The other key starts descending.
    val byCount = ascendingByCount ?: remember { mutableStateOf<Any?>(current.first == SelectionLimitType.COUNT && current.second) }
    val bySize = ascendingBySize ?: remember { mutableStateOf<Any?>(current.first == SelectionLimitType.SIZE && current.second) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        listOf(Triple(SelectionLimitType.COUNT, byCount, "Count"), Triple(SelectionLimitType.SIZE, bySize, "Size"))
            .forEachIndexed { kind, (key, ascending, label) ->
                val ascendingNow = ascending.value == true
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // Tapping the chosen key flips its direction, while tapping the other key
                        // keeps that key's own direction. Example: with Count chosen ascending, a
                        // tap on Count gives next = false.
                        val next = if ((chosen.value as Pair<*, *>).first == key) !ascendingNow else ascendingNow
                        // The case id is 0 or 2 for Count and 4 or 6 for Size, the lower one when
                        // the new direction is ascending. With Count chosen ascending, a tap on
                        // Count passes 2.
                        SortStateSetter(ascending, chosen, kind * 4 + if (next) 0 else 2).invoke()
                    }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(label + if (ascendingNow) " \u2191" else " \u2193", color = colors.textColor, fontSize = 15.sp, modifier = Modifier.weight(1f))
                    OptionRowContent(chosen, kind).invoke(currentComposer, 0)
                }
            }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { onDone(false) }) { Text(stringResource(R.string.cancel), color = colors.accentColor) }
            // The flow is written before onDone, so whatever closes the sheet already sees the new
            // order.
            TextButton(onClick = {
                uncheckedCast<MutableStateFlow<Any?>>(order).value = chosen.value
                onDone(true)
            }) { Text(stringResource(R.string.ok), color = colors.accentColor) }
        }
    }
}
