package app.settings.ui

import androidx.compose.runtime.MutableState as W_2
import android.app.Activity
import app.media2.UpdateViewModel
import kotlinx.coroutines.delay

/** Waits half a second, then lets [scope] check the activity when there is one. */
suspend fun ActivityDelayJob(
    handler: Activity?,
    scope: UpdateViewModel,
    launcher: W_2<Boolean>,
): Unit {
    // delay suspends without blocking, and cancelling the coroutine during it skips the check.
    delay(500)
    handler?.let { activity ->
        scope.checkForUpdate(activity, launcher)
    }
}
