package sequence

/** The base of the stdlib's sequence helper facade, which holds nothing SequenceUtils uses: Any. */
typealias SequenceBase = Any
