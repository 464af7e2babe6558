/*
 * Click callback that writes false into a shared W_2 state; any kind other than 0 or 25 throws
 * before the write.
 */
package navigation

import W.W_2

/** Hides a dialog: sets its visibility state to false. [kind] is the call site (0 exit dialog, 25 confirmation). */
class HideAction(private val state: W_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 0 || kind == 25) { "unknown hide action $kind" }
        state.value = false
    }
}
