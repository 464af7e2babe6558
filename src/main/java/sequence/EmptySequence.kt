package sequence

/** kotlin.sequences.EmptySequence (internal to Kotlin callers), the sequence emptySequence() returns. */
val EmptySequence: Sequence<Any?> = emptySequence()
