/*
 * Forwards a node-property update to Compose's Updater, wrapped around the given composer.
 */
package runtime

/**
 * Compose runtime's Updater.set (JVM name `set-impl`): sets a node property when the node is new
 * or the value changed since the last composition.
 */
object Updater {
    /**
     * The block runs only when the node is being inserted or the value differs from the one
     * remembered.
     */
    @JvmStatic
    fun <T, V> set(composer: androidx.compose.runtime.Composer, value: V, block: (T, V) -> kotlin.Unit) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
}
