package filter

import W.W_2
import android.content.Context
import app.media2.MainViewModel
import app.ui3.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies the WhatsApp exclude sheet ([kind] 1): the selected option indices are stored
 * (ExcludeWpDataTypeList); a changed selection marks the WhatsApp results to be redone; the filter
 * icon shows while anything is excluded; then the sheet closes ([onDismiss]).
 */
class ApplyFilterAction(
    private val scope: CoroutineScope,
    private val preferences: AppPreferences,
    private val context: Context,
    private val selection: W_2,
    private val viewModel: MainViewModel,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 1) { "unknown filter action $kind" }
        @Suppress("UNCHECKED_CAST")
        val selected = (selection.value as Iterable<Int>).toSet()
        scope.launch {
            if (preferences.getSelectedFilters(context) != selected) {
                MainViewModel.isWhatsAppClearPending.value = true
            }
            preferences.initPreferences(context)
            preferences.prefs!!.edit()
                .putString("ExcludeWpDataTypeList", preferences.gson.toJson(selected))
                .putBoolean("IsToShowFilerIcOnExcludeWpMedia", selected.isNotEmpty())
                .apply()
            viewModel.isExcludeWpMediaIconShown.value = selected.isNotEmpty()
            onDismiss()
        }
    }
}
