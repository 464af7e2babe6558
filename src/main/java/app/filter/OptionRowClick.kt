package app.filter

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * Click on one type of an exclude-types category: adds [index] to the set of excluded type indices
 * held by [selection], or removes it. Excluding every type of [labels] is refused with a toast, so
 * each category keeps at least one type to scan. [kind] tells the row click from the checkbox.
 */
class OptionRowClick(
    private val index: Int,
    private val selection: MutableState<Any?>,
    private val labels: Array<String>,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val current = (selection.value as? Iterable<*>)?.toSet() ?: emptySet<Any?>()
        if (index in current) {
            selection.value = current - index
        } else if (current.size + 1 >= labels.size) {
            Toast.makeText(context, context.resources.getString(R.string.keep_one_option), Toast.LENGTH_SHORT).show()
        } else {
            selection.value = current + index
        }
    }
}
