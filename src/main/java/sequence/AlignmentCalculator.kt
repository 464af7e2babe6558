package sequence

/** kotlin.sequences.Sequence (of any element) under the name this package's code uses. */
typealias AlignmentCalculator = Sequence<Any?>
