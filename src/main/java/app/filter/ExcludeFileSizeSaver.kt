/*
 * Saves the chosen maximum size for the exclude-by-size filter after a 200 ms pause, then runs the
 * callback. When the new size differs from the stored one, it raises all six category pending
 * flags on MainViewModel. It then writes the size and an icon-visibility boolean to preferences,
 * and mirrors that boolean in the view model's flagValue.
 */
package app.filter

import android.content.Context
import app.media2.MainViewModel
import app.ui3.AppPreferences
import kotlinx.coroutines.delay

suspend fun ExcludeFileSizeSaver(
    isSelected: Boolean,
    appPreferences: AppPreferences,
    context: Context,
    maxSize: Int,
    viewModel: MainViewModel,
    action : () -> Unit
) {

    delay(200L)
    if (isSelected) {
        val temp1 = appPreferences.getExcludeFileSizeValue(context)

        // Compares before writing, so only a real change (for example, stored 0 and new 50) raises
        // the pending flags; picking the same size again leaves them alone.
        if (temp1 != maxSize) {
            MainViewModel.isPhotoClearPending.value = true
            MainViewModel.isVideoClearPending.value = true
            MainViewModel.isDocsClearPending.value = true
            MainViewModel.isWhatsAppClearPending.value = true
            MainViewModel.isFolderClearPending.value = true
            MainViewModel.isAudioClearPending.value = true

        }
        appPreferences.initPreferences(context)
        appPreferences.prefs!!.edit().putInt("EXCLUDE_FILE_SIZE_VALUE", maxSize).apply()

        // A size of 0 turns the filter icon off and any other value turns it on; the same rule
        // sets flagValue below.
        val isClickableValue = maxSize != 0
        appPreferences.initPreferences(context)
        appPreferences.prefs!!.edit().putBoolean("IsToShowFilerIcOnExcludeSize", isClickableValue).apply()
        viewModel.flagValue.value = maxSize != 0


    }
    // Runs whether or not isSelected is true, always after the delay.
    action.invoke()
}
