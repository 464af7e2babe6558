/*
 * Persists the accuracy picked in the dialog after a 200ms pause, then calls onDone whether or not
 * save was set.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.MutableIntState
import app.media2.MainViewModel
import app.ui3.AppPreferences
import kotlinx.coroutines.delay

class SaveAccuracyPrefsCoroutine(
    private val save: Boolean,
    private val settings: AppPreferences,
    private val context: Context,
    private val viewModel: MainViewModel,
    private val onDone: () -> Unit,
    private val state: MutableIntState,
) {
    suspend fun run() {
        delay(200)
        save.takeIf { it }?.let {
            val curAccuracy = settings.getAccuracyOfSimilarScan(context)
            // Compared before the new value is written, since reading after the write would always
            // match; the changed flag is only raised here, never cleared.
            if (curAccuracy != state.intValue) {
                MainViewModel.similarAccuracyChanged.value = true
            }
            val accuracy = state.intValue
            // preferences is dereferenced with !!, so ensurePreferences runs before each access;
            // apply updates memory at once and writes to disk in the background.
            settings.ensurePreferences(context)
            val editor = settings.preferences!!.edit()
            editor.putInt("AccuracyOfSimilarScan", accuracy)
            editor.apply()
            // The filter icon is shown whenever the accuracy differs from 12.
            val showFilterIcon = state.intValue != 12
            settings.ensurePreferences(context)
            val editor2 = settings.preferences!!.edit()
            editor2.putBoolean("IsToShowFilerIcOnSimilarAccuracyChange", showFilterIcon)
            editor2.apply()
            // Mirrors the stored flag in the view model, e.g. picking 8 makes both true and
            // picking 12 makes both false.
            viewModel.isSimilarAccuracyIconShown.value = state.intValue != 12
        }
        onDone.invoke()
    }
}
