/*
 * Wraps an optional activity as a callback that finishes it; every kind does the same.
 */
package app.settings.ui

import android.app.Activity

class ActivityFinisher(private val activity: Activity?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity?.finish()
            1 -> activity?.finish()
            else -> activity?.finish()
        }
    }
}
