/*
 * Computes the key of a lazy list item from its index.
 */
package app.media

/**
 * A lazy list's key adapter, R8-merged; [case] 6: itemsIndexed(items, key) turned into
 * items(count, key): the key of item `index` is [keySelector](index, items[index]).
 */
class SdkVersionCheck(
    private val case: Int,
    private val keySelector: Function2<Any?, Any?, Any?>,
    private val items: Array<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (case) {
        // Passes the index and its element, for example (2, items[2]); a null key throws.
        6 -> keySelector(index, items[index])!!
        else -> throw IllegalArgumentException("no body for case $case")
    }
}
