/*
 * Stores the new key hash in the composer's current slot first, then hands the applied hash to the
 * setter for the node being updated.
 */
package runtime

/**
 * The body of Updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash) once the node is new
 * or the hash changed (R8 outlined it): remember the hash, then apply it to the node.
 */
fun <T> setCompositeKeyHash(
    rememberedHash: Int,
    composer: androidx.compose.runtime.Composer,
    appliedHash: Int,
    setter: (T, Int) -> kotlin.Unit,
) {
    composer.updateRememberedValue(rememberedHash)
    composer.apply(appliedHash, setter)
}
