package app.filter

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.ui3.AppPreferences
import runtime.uncheckedCast

/** The saves of the exclude sheets the folder-type and WhatsApp-type toggles run. */
object Utility {
    /** Saves the folder-scan media types ([saveExcludeFilter]) when [save] is set, then runs [onDone]. */
    suspend fun SelectedFolderTypes(
        save: Boolean,
        prefs: AppPreferences,
        context: Context,
        selected: MutableState<List<String>>,
        viewModel: MainViewModel,
        onDone: () -> Unit,
    ) = saveExcludeFilter(save, prefs, context, selected, viewModel, onDone)

    /** Saves the excluded WhatsApp media types ([saveExcludedTypesEffect]) when [save] is set, then runs [onDone]. */
    suspend fun SelectedWpTypes(
        save: Boolean,
        prefs: AppPreferences,
        context: Context,
        selected: MutableState<List<String>>,
        viewModel: MainViewModel,
        onDone: () -> Unit,
    ) = saveExcludedTypesEffect(save, prefs, context, uncheckedCast(selected), viewModel, onDone)
}
