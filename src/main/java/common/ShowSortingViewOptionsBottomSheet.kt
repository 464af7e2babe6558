/*
 * Shows the sort choices of one result list, keeps the tapped choice only in local state, and
 * writes it back only on "OK". The list comes from the thumbnail result list or from ResultList by
 * list type. It offers a size key and a date key, each ascending and descending. On confirm, the
 * stored sort order is set first, then either the flat file list is sorted in place or the grouped
 * list is reordered by the view model.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.details.ResultList
import app.media2.MainViewModel
import app.media2.SelectionLimitType
import app.theme.LocalAppTheme
import app.utils.THUMBS_LIST_TYPE
import app.utils.sortThumbs
import app.utils.thumbsResultList
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import model.ListDisplayType
import model.ListItemInfo

/**
 * The sort sheet of a result list ([item] names it by list type): for the thumbnail grid
 * ([displayType] THUMBNAILS, the one display type) the files sort by size or by date, ascending or
 * descending. "OK" stores the order in the list's sort order and sorts the list; "OK", "Cancel" and
 * dismissing the sheet run [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowSortingViewOptionsBottomSheet(
    item: ListItemInfo,
    viewModel: MainViewModel,
    displayType: ListDisplayType,
    onDismiss: () -> Unit,
) {
    val colors = LocalAppTheme.current
    // The thumbnail list type has its own source; every other list type is looked up through
    // ResultList.
    val list = if (item.listType == THUMBS_LIST_TYPE) thumbsResultList(viewModel) else ResultList.of(viewModel, item.listType)
    // A `when` over the enum used as a value must cover every case, so a new ListDisplayType value
    // needs its own branch here.
    val keys = when (displayType) {
        ListDisplayType.THUMBNAILS -> listOf(SelectionLimitType.SIZE to "Size", SelectionLimitType.DATE to "Date")
    }
    // Each key gives an ascending row and then a descending row, so the sheet shows four rows:
    // Size ascending, Size descending, Date ascending, Date descending.
    val choices = keys.flatMap { (key, label) -> listOf(Triple(key, true, label), Triple(key, false, label)) }
    val current = list.sortOrder.collectAsState().value
    // Keyed on the stored order, so the pending choice resets to that order whenever it changes.
    // Until then, taps change only this state.
    val chosen = remember(current) { mutableStateOf(current) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colors.background,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            choices.forEach { (key, ascending, label) ->
                val order = key to ascending
                // The whole row and its radio button set the same key and direction pair. A row
                // shows as selected when that pair equals the pending choice.
                Row(
                    Modifier.fillMaxWidth().clickable { chosen.value = order }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = chosen.value == order,
                        onClick = { chosen.value = order },
                        colors = RadioButtonDefaults.colors(selectedColor = colors.accentColor),
                    )
                    Text(label + if (ascending) " \u2191" else " \u2193", color = colors.textColor, fontSize = 15.sp)
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Cancel only closes the sheet, so the pending choice is dropped and the list
                // keeps its order.
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel), color = colors.accentColor) }
                // The sort order is written before sorting, so applySortOrder gets the new value.
                // A null flatFiles means a grouped list.
                TextButton(onClick = {
                    list.sortOrder.value = chosen.value
                    val files = list.flatFiles
                    if (files != null) sortThumbs(files, chosen.value) else viewModel.applySortOrder(list.groups, list.sortOrder)
                    onDismiss()
                }) { Text(stringResource(R.string.ok), color = colors.accentColor) }
            }
        }
    }
}
