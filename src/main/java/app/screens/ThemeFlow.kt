/*
 * A composable sort sheet body that delegates to SortOptionsContent. It passes on the order flow
 * and the two direction states, and wraps the sheet's answer so every answer also closes the
 * sheet.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.filter.SortOptionsContent
import app.media2.MainViewModel
import app.ui3.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The body of a result list's sort sheet ([SortOptionsContent] on [order]): OK or Cancel is handed
 * to [onDone] (true for OK: ScanCompletionHandler sorts the list) and closes the sheet
 * ([showSheet]); [ascendingByCount] and [ascendingBySize] keep the chosen direction of each key.
 */
@Composable
fun ThemeFlow(
    theme: AppTheme,
    onDone: (Any) -> Unit,
    viewModel: MainViewModel,
    order: MutableStateFlow<*>,
    ascendingByCount: MutableState<Boolean>,
    ascendingBySize: MutableState<Boolean>,
    context: Context,
    showSheet: MutableState<Boolean>,
) {
    // The Boolean states are passed as MutableState<Any?> through an unchecked cast, which is the
    // type SortOptionsContent takes.
    @Suppress("UNCHECKED_CAST")
    SortOptionsContent(order, ascendingByCount as MutableState<Any?>, ascendingBySize as MutableState<Any?>) { applied ->
        onDone(applied)
        // The sheet closes after onDone has run, for OK and Cancel alike, so onDone runs while the
        // sheet is still shown.
        showSheet.value = false
    }
}
