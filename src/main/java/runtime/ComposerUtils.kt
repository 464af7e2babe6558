package runtime

/** Compose runtime helpers the code calls by hand: updateChangedFlags and Updater.set. */
object ComposerUtils {
    /** RecomposeScopeImplKt.updateChangedFlags. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)

    /** Updater.set(value, block) on the node being composed. */
    @JvmStatic
    fun <T, V> update(composer: androidx.compose.runtime.Composer, value: V, block: (T, V) -> kotlin.Unit) =
        Updater.set(composer, value, block)

    /** Updater.set(value, block) on the node being composed. */
    @JvmStatic
    fun <T, V> applySetter(composer: androidx.compose.runtime.Composer, value: V, block: (T, V) -> kotlin.Unit) =
        Updater.set(composer, value, block)

    /** Updater.set(value, block) on the node being composed. */
    @JvmStatic
    fun <T, V> set(composer: androidx.compose.runtime.Composer, value: V, block: (T, V) -> kotlin.Unit) =
        Updater.set(composer, value, block)
}

/** Compose runtime helpers under another name the code imports: updateChangedFlags and Updater.set. */
object RuntimeHelpers {
    /** RecomposeScopeImplKt.updateChangedFlags. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)

    /** Updater.set(value, block) on the node being composed. */
    @JvmStatic
    fun <T, V> setNodeProperty(composer: androidx.compose.runtime.Composer, value: V, block: (T, V) -> kotlin.Unit) =
        Updater.set(composer, value, block)
}
