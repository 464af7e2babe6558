/*
 * Guards the grouped list's delete action: with nothing selected it shows a toast and returns;
 * otherwise it splits one resource string into the confirmation dialog's title and message.
 */
package app.details

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.media2.MainViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The bottom action of the grouped result body: with files selected it fills [dialogTitle] and
 * [dialogMessage] with the move-to-trash confirmation for the selection ("… move 3 files selected
 * to the trash?"), which opens that dialog; otherwise it says nothing is selected. [kind] tells
 * the call sites apart.
 */
class VersionClickAction(
    private val context: Context,
    private val dialogTitle: MutableState<String>,
    private val dialogMessage: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!MainViewModel.isAnyItemSelected.value) {
            val none = context.resources.getStringArray(R.array.textForNoFilesSelected)[0]
            Toast.makeText(context, "0 $none", Toast.LENGTH_SHORT).show()
            return
        }
        val confirm = context.resources.getString(R.string.delete_confirm)
        // Takes the text after the first newline, with ### replaced by the pending summary; for
        // example "T\nMove ###?" gives "Move 3 files?" when pendingTitle is "3 files". Without a
        // newline, both title and message get the whole string.
        dialogMessage.value = confirm.substringAfter('\n').replace("###", MainViewModel.pendingTitle.value)
        dialogTitle.value = confirm.substringBefore('\n')
    }
}
