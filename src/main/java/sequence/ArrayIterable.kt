/*
 * Chooses the iterator from kind: 0 iterates a SequenceWrapper through ContextIterator, and any
 * other value iterates source as an array; a source of the wrong type throws ClassCastException.
 */
package sequence

import text.ContextIterator

class ArrayIterable(@JvmField val source: Any?, @JvmField val kind: Int) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> {
                val src = source as SequenceWrapper
                ContextIterator(src)
            }
            else -> {
                val arr = source as Array<*>
                arr.iterator()
            }
        }
    }
}
