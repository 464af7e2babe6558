package app.settings.ui

import android.app.Activity
import app.ui3.TaskState

/** What a finished task's row offers (ComposeContentLambda variant 1): run on [Activity] with the state the task ended in. */
typealias TaskActionLambda = (Activity, TaskState) -> Unit
