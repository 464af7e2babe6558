/*
 * Wraps one existing iterator as a sequence, so every iteration continues the same walk.
 */
package sequence

/**
 * The sequence over an iterator that Iterator.asSequence() builds ([kind] 0): iterating it hands
 * out that one iterator, so it can be walked once (IteratorSequence makes that explicit).
 */
class ConstrainedIterator(private val source: Iterator<Any?>, private val kind: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        // Any kind but 0 throws IllegalStateException.
        check(kind == 0) { "unknown iterator sequence $kind" }
        // The same iterator is returned each time, so a second pass finds it where the first left
        // off.
        return source
    }
}
