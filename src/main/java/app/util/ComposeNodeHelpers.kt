/*
 * Lets hand-written restart code show the sort options inside a given composer and changed mask,
 * and passes a confirmed order back through a callback.
 */
package app.util

import androidx.compose.runtime.Composer
import app.filter.SortOptionsContent
import app.media2.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import runtime.composeWith

/** Composables the result screens' restart lambdas call by hand. */
object ComposeNodeHelpers {
    /** The sort options on [order] ([SortOptionsContent]); the confirmed order goes to [onSort]. */
    @JvmStatic
    fun showSortOrder(viewModel: MainViewModel, order: MutableStateFlow<*>, onSort: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) {
            // onSort gets order's value as read when applied is true; a false result calls
            // nothing.
            SortOptionsContent(order, null, null) { applied -> if (applied) onSort(order.value) }
        }
}
