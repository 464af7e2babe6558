package composition

/** R8-outlined Compose runtime code: the composite key hash step of a layout node's setup. */
object ComposeNodeHelpers {
    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) once the hash changed. */
    @JvmStatic
    fun <T> updateCompositeKeyHash(rememberedHash: Int, composer: androidx.compose.runtime.Composer, appliedHash: Int, setter: (T, Int) -> kotlin.Unit) =
        runtime.setCompositeKeyHash(rememberedHash, composer, appliedHash, setter)
}
