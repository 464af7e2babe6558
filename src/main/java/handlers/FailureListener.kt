/*
 * Receives a failed task's exception and prints its stack trace; no other action is taken on
 * failure.
 */
package handlers

import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed Play task (the review flow). [kind] is the compiled listener's case id. */
class FailureListener(val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }
}
