package app.viewmodel

import android.content.Context
import app.item.RecycleBinFile
import app.media2.ItemSelectionLambda
import app.media2.RecycleBinViewModel
import kotlinx.coroutines.CoroutineScope
import runtime.uncheckedCast

/**
 * Selects ([isSelected]) or clears one recycle-bin file in [viewModel]'s selection and refreshes the
 * selection's summary (app.media2.ItemSelectionLambda), as a coroutine body to launch.
 */
fun RecycleBinSelectionTask(
    isSelected: Boolean,
    file: RecycleBinFile,
    viewModel: RecycleBinViewModel,
    context: Context?,
): suspend CoroutineScope.() -> Unit = uncheckedCast(ItemSelectionLambda(isSelected, file, viewModel, context, null))
