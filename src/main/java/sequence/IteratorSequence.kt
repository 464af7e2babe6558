package sequence

/** kotlin.sequences.ConstrainedOnceSequence: [sequence] iterable only once (Sequence.constrainOnce()). */
fun IteratorSequence(sequence: Sequence<Any?>): Sequence<Any?> = sequence.constrainOnce()
