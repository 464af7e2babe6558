/*
 * Gives SimpleArrayMap a local name and keeps a zero-length IntArray in a static field for use as
 * an empty hash array.
 */
package collection

/** androidx.collection's SimpleArrayMap (an array-backed map) under the name the code imports. */
typealias MultiMap<K, V> = androidx.collection.SimpleArrayMap<K, V>

/** androidx.collection's ContainerHelpers: EMPTY, the shared empty hash array a new SimpleArrayMap starts from. */
object MultiMaps {
    @JvmField
    val EMPTY: IntArray = IntArray(0)
}
