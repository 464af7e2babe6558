/*
 * After a short wait, stores the dialog's selected types when it was dismissed, updates the
 * folder-clear and icon flags, then calls hideMe in every case.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui3.AppPreferences
import app.media2.MainViewModel
import i4.G0
import kotlinx.coroutines.delay

suspend fun saveExcludeFilter(
    dialogIsNowDismissed: Boolean,
    settingsStore: AppPreferences,
    context: Context,
    listOfSelectedTypesFromFilterScreen: MutableState<List<String>>,
    viewModel: MainViewModel,
    hideMe: () -> Unit
) {
    // The 200 ms wait runs before the branch, so hideMe is delayed even when nothing is saved.
    delay(200)
    if (dialogIsNowDismissed) {

        val oldSelectedSet = settingsStore.getExcludeFolderDataTypeList(context)

        // the stored selection differs from the new one
        if (oldSelectedSet != listOfSelectedTypesFromFilterScreen.value.G0()) {
            // Only a changed selection raises the clear flag; this code never lowers it.
            MainViewModel.isFolderClearPending.value = true
        }

        val typesToSave = listOfSelectedTypesFromFilterScreen.value.G0()
        settingsStore.initPreferences(context)
        val typesJson = settingsStore.gson.toJson(typesToSave)
        settingsStore.sharedPreferences!!.edit().putString("ExcludeFolderDataTypeList", typesJson).apply()

        // An empty selection hides the filter icon, both in stored preferences and in the view
        // model.
        val shouldShowToday = listOfSelectedTypesFromFilterScreen.value.isNotEmpty()
        settingsStore.initPreferences(context)
        val editor = settingsStore.sharedPreferences!!.edit()
        editor.putBoolean("IsToShowFilerIcOnExcludeFolderMedia", shouldShowToday)
        editor.apply()
        viewModel.isExcludeFolderIconShown.value = listOfSelectedTypesFromFilterScreen.value.isNotEmpty()
    }

    hideMe.invoke()
}
