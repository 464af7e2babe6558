/*
 * Gives Compose's Updater.set a static entry point for applying node values.
 */
package app.runtime

/** Compose runtime's Updater.set (JVM name `set-impl`) under the name the code imports. */
object NodeUpdater {
    /**
     * Forwards composer, value and block unchanged to runtime.Updater.set.
     */
    @JvmStatic
    fun <T, V> update(composer: androidx.compose.runtime.Composer, value: V, block: (T, V) -> kotlin.Unit) =
        runtime.Updater.set(composer, value, block)
}
