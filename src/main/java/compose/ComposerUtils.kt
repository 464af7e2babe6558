/*
 * Passes a composable's changed flags through the runtime's update step, as restart lambdas need.
 */
package compose

/** Compose runtime's updateChangedFlags under the names the code imports. */
object ComposerUtils {
    @JvmStatic
    fun changedFlags(flags: Int): Int = runtime.ChangedFlags.update(flags)
}
