/*
 * Two routes to the same flag update, an object member for static callers and a top-level
 * function, both returning ChangedFlags.update's result.
 */
package app.compose

/** Compose runtime's updateChangedFlags under the object name the code imports. */
object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.ChangedFlags.update(flags)
}

/** Compose runtime's updateChangedFlags. */
fun updateChangedFlags(flags: Int): Int = runtime.ChangedFlags.update(flags)
