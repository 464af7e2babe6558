/*
 * Handles the folder picker's bottom button in a fixed order of checks, each ending the press: the
 * missing-folder hint, then the refusal during a trash move, then the scan start. Apart from the
 * toast it shows nothing itself; it writes Compose states that the picker reads.
 */
package app.handlers

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService

/**
 * The folder picker's bottom button. With no folder chosen it asks for one: [hintTitle] and
 * [hintMessage] get the dialog's texts and [showHint] opens it. While files are being moved to the
 * trash it only tells so. Otherwise it sets [startScan], which the picker answers by starting the
 * folder scan; [busy] holds whether the last press was refused for a running move. [kind] tells the
 * call sites apart.
 */
class HintClickHandler(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val showHint: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
    private val hintTitle: MutableState<String>,
    private val hintMessage: MutableState<String>,
    private val startScan: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Checked first, so with no folder chosen and a move running the user gets the hint, not
        // the toast.
        if (viewModel.selectedStorageFolders.isEmpty()) {
            hintTitle.value = context.resources.getString(R.string.folder_scan)
            hintMessage.value = context.resources.getString(R.string.text_folder_search)
            showHint.value = true
            return
        }
        if (MoveToTrashService.isCleaning.value) {
            busy.value = true
            Toast.makeText(context, context.resources.getString(R.string.cleaning_is_in_progress), Toast.LENGTH_SHORT).show()
            return
        }
        // Reset on an accepted press, so a refusal from an earlier press does not stay recorded.
        busy.value = false
        startScan.value = true
    }
}
