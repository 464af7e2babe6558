/*
 * A settings-row click that opens its sheet only when com.bumptech.glide.c_2.U() returns true.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * A row of the home screen's settings list: opens the filter's sheet ([sheetState] is set) unless
 * a file service is busy, which is only told. [index] is the row (0 to 4).
 */
class ExcludeTypeAction(private val index: Int, private val sheetState: MutableState<Boolean>, private val context: Context) : () -> Unit {
    override fun invoke() {
        if (com.bumptech.glide.c_2.U()) {
            sheetState.value = true
        } else {
            // Otherwise the sheet state is left unchanged and c_2.k0 receives the context.
            com.bumptech.glide.c_2.k0(context)
        }
    }
}
