package snapshot

/** R8-outlined Compose runtime code: the composite key hash step of a layout node's setup. */
object KeyHashes {
    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) once the hash changed. */
    @JvmStatic
    fun <T> update(rememberedHash: Int, composer: androidx.compose.runtime.Composer, appliedHash: Int, setter: (T, Int) -> kotlin.Unit) =
        runtime.setCompositeKeyHash(rememberedHash, composer, appliedHash, setter)
}
