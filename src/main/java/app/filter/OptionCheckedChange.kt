package app.filter

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Checkbox change of one type of an exclude-types category: the same toggle as [OptionRowClick]
 * (the checkbox shows the new state once the set changed).
 */
class OptionCheckedChange(
    private val index: Int,
    private val selection: MutableState<Any?>,
    private val labels: Array<String>,
    private val context: Context,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = OptionRowClick(index, selection, labels, context, kind).invoke()
}
