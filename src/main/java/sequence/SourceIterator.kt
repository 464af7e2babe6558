/*
 * Maps a wrapped sequence lazily: each next pulls one source element and returns its transformed
 * value.
 */
package sequence

/**
 * The iterator of kotlin.sequences.TransformingSequence over a kind 0 [SequenceWrapper]: each element
 * of the wrapped sequence (its source) passed through its transform.
 */
class SourceIterator(sequence: SequenceWrapper) : Iterator<Any?> {
    /**
     * The source iterator is taken once, at construction, so each SourceIterator walks the source
     * from its start.
     */
    private val iterator = (sequence.source as Sequence<*>).iterator()

    @Suppress("UNCHECKED_CAST")
    private val transformer = sequence.transform as (Any?) -> Any?

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? = transformer(iterator.next())
}
