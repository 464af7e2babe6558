/*
 * Every call shows the short permission_cannot_be_ok toast and then finishes the activity.
 */
package app.actions

import android.app.Activity
import android.widget.Toast
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The permission dialog's cancel button (kinds 1 and 2, the phone and tablet layouts): the app
 * cannot work without the permission, so it says so and closes [activity].
 */
class ActivityAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The toast is queued by the system, so it still shows after the activity closes.
        Toast.makeText(activity, R.string.permission_cannot_be_ok, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
