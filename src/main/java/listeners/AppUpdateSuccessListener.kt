/*
 * Forwards a successful task's result to the stored action and ignores whatever the action
 * returns.
 */
package listeners

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a successful Play task's result to [action]. [kind] is the compiled listener's case id. */
class AppUpdateSuccessListener(
    private val action: (Any?) -> Any?,
    val kind: Int
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        action(result)
    }
}
