package app.details

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.media2.MainViewModel
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The bottom action of a flat result grid: with files selected (MainViewModel.selectionStateList)
 * it opens the delete confirmation ([confirm] and [permanent] are set; both must be the screen's
 * MutableStates), otherwise it says nothing is selected. [kind] tells the call sites apart.
 */
class ShowTitleLambda(
    private val context: Context,
    private val confirm: State<Boolean>,
    private val permanent: State<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!MainViewModel.isAnyItemSelected.value) {
            val none = context.resources.getStringArray(R.array.textForNoFilesSelected)[0]
            Toast.makeText(context, "0 $none", Toast.LENGTH_SHORT).show()
            return
        }
        (permanent as MutableState<Boolean>).value = true
        (confirm as MutableState<Boolean>).value = true
    }
}
