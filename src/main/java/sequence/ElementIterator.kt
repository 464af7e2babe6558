/*
 * Yields a generated sequence lazily, computing at most one element ahead. The first element comes
 * from the source and each later one from the transform, and the walk ends at the first null.
 */
package sequence

/**
 * The iterator of kotlin.sequences.GeneratorSequence over a kind 1 [SequenceWrapper]: the first
 * element from its source (a () -> Any?), each next one its transform applied to the previous, up
 * to the first null.
 */
class ElementIterator(sequence: SequenceWrapper) : Iterator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val getInitialValue = sequence.source as () -> Any?

    @Suppress("UNCHECKED_CAST")
    private val getNextValue = sequence.transform as (Any) -> Any?

    private var nextItem: Any? = null

    // -2 = initial, -1 = next unknown, 0 = done, 1 = next item ready
    private var nextState = -2

    private fun calcNext() {
        // nextItem is kept after next so the transform can be fed the last element. For example,
        // source 1 with transform x -> if x < 3 x + 1 else null yields 1, 2, 3.
        nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
        nextState = if (nextItem == null) 0 else 1
    }

    override fun next(): Any? {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) calcNext()
        return nextState == 1
    }
}
