/*
 * Adapts a Boolean toggle callback into a coroutine launch on the scope it was given. The type
 * fixed at construction picks the helper: 0 routes to Utility.SelectedFolderTypes and any other
 * value to Utility.SelectedWpTypes. Both helpers get the same preferences, context, selection
 * state, view model and dialog callback. Because invoke only launches the coroutine, it returns
 * before the helper finishes.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import app.ui3.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FolderTypeToggleHandler(
    private val coroutineScope: CoroutineScope,
    private val context: AppPreferences,
    private val currentContext: Context,
    private val selectedOptions: MutableState<List<String>>,
    private val viewModel: MainViewModel,
    private val setDialogState: () -> Unit,
    private val type: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // p1 is the new toggle value and is passed through unchanged as each helper's first
        // argument.
        when (type) {
            0 -> coroutineScope.launch {
                Utility.SelectedFolderTypes(
                    p1,
                    context,
                    currentContext,
                    selectedOptions,
                    viewModel,
                    setDialogState
                )
            }

            else -> coroutineScope.launch {
                Utility.SelectedWpTypes(
                    p1,
                    context,
                    currentContext,
                    selectedOptions,
                    viewModel,
                    setDialogState
                )
            }
        }
    }
}
