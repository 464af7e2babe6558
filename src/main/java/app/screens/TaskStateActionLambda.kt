/*
 * A click handler that calls the task action with the live value of a State, so the row passes the
 * task's latest state and not a copy taken at build time.
 */
package app.screens

import android.app.Activity
import androidx.compose.runtime.State
import app.settings.ui.TaskActionLambda
import app.ui3.TaskState

/**
 * The button of a finished task's row: runs [action] on [activity] with the state [taskState] holds
 * when it is tapped (not the one it held when the row was drawn). [kind] 0 is the only one built.
 */
class TaskStateActionLambda(
    private val taskState: State<Any?>,
    private val kind: Int,
    private val activity: Activity,
    private val action: TaskActionLambda,
) : () -> Unit {
    init {
        // Construction fails with IllegalArgumentException for any kind other than 0.
        require(kind == 0) { "no task action of kind $kind" }
    }

    override fun invoke() {
        // The value is read and cast on each tap; a value that is not a TaskState throws
        // ClassCastException.
        action(activity, taskState.value as TaskState)
    }
}
