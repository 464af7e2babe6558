/*
 * After a 200 ms delay, saves the excluded types only when shouldSave is set. Before writing, the
 * stored set is compared with the current set, and any difference raises
 * MainViewModel.isWhatsAppClearPending. The new set is stored as JSON under ExcludeWpDataTypeList,
 * and its non-emptiness is written to a preference flag and to
 * viewModel.isExcludeWpMediaIconShown. onComplete runs whether or not anything was saved.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import app.media2.MainViewModel
import app.ui3.ExcludeTypePrefs
import kotlinx.coroutines.delay

suspend fun saveExcludedTypesEffect(
    shouldSave: Boolean,
    repository: ExcludeTypePrefs,
    context: Context,
    excludedTypes: MutableState<Collection<String>>,
    viewModel: MainViewModel,
    onComplete: () -> Unit
) {
    delay(200L)
    if (shouldSave) {
        val currentSaved = repository.getExcludeWpDataTypeList(context)
        // toSet drops duplicates, so a current list of [a, a] matches a saved {a} and raises no
        // pending flag.
        if (currentSaved != excludedTypes.value.toSet()) {
            MainViewModel.isWhatsAppClearPending.value = true
        }
        val toSave = excludedTypes.value.toSet()
        repository.initPreferences(context)
        val json = repository.gson.toJson(toSave)
        repository.prefs!!.edit().putString("ExcludeWpDataTypeList", json).apply()

        val shouldShow = excludedTypes.value.isNotEmpty()
        repository.initPreferences(context)
        repository.prefs!!.edit { putBoolean("IsToShowFilerIcOnExcludeWpMedia", shouldShow) }

        viewModel.isExcludeWpMediaIconShown.value = excludedTypes.value.isNotEmpty()
    }
    onComplete()
}
