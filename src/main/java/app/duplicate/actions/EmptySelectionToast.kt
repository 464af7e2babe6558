/*
 * Shows a long wait-in-progress toast when a scan is running, or when there is a selection and
 * getExcludeAudioTypeIndices returns a non-empty result.
 */
package app.duplicate.actions

import W.W_2
import android.content.Context
import android.widget.Toast
import app.ui3.AppPreferences
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

fun EmptySelectionToast(
    isScanning: W_2,
    hasSelection: W_2,
    selectedItemsSource: AppPreferences,
    context: Context
) {
    val scanning = isScanning.value as Boolean
    // The index list is only queried when no scan is running and hasSelection is true.
    if (scanning || (hasSelection.value as Boolean && !selectedItemsSource.getExcludeAudioTypeIndices(context).isEmpty())) {
        val message = context.resources.getString(R.string.wait_task_in_progress)
        Toast.makeText(context, message, 1).show()
    }
}
