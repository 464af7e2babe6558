package app.utils

import android.os.SystemClock

/** The click debounce shared by the app's buttons. */
object ClickActions {
    /** When the last accepted click happened (elapsedRealtime), or null before the first one. */
    private var lastClickAt: Long? = null

    /**
     * True, and the click is recorded, when at least [intervalMillis] have passed since the last
     * accepted click (or none was accepted yet); false for a click that comes too soon.
     */
    @JvmStatic
    @Synchronized
    fun isClickAllowed(intervalMillis: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        if (last != null && now - last < intervalMillis) {
            return false
        }
        lastClickAt = now
        return true
    }
}
