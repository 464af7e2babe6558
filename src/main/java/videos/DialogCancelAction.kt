/*
 * Cancel handler of the permanent-delete question. It switches the user to the regular trash move
 * by resetting three shared states and opening the result dialog.
 */
package videos

import W.W_2
import android.content.Context

/**
 * "Cancel" on the permanent-delete question ([kind] 5): the question closes, permanent deletion is
 * dropped, and the result dialog offers the move to the trash instead (its message cleared so the
 * dialog builds its own).
 */
class DialogCancelAction(
    private val context: Context,
    private val resultMessage: W_2,
    private val showConfirm: W_2,
    private val deletePermanently: W_2,
    private val showResult: W_2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 5 throws IllegalStateException before any state is touched.
        check(kind == 5) { "unknown cancel action $kind" }
        showConfirm.value = false
        deletePermanently.value = false
        resultMessage.value = ""
        showResult.value = true
    }
}
