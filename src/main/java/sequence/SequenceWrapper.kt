/*
 * Stores a kind code with an untyped source and transform, and picks the iterator from kind on
 * each iterator call: 0 gives SourceIterator, 1 gives ElementIterator, 2 gives ContextIterator and
 * any other value gives BottomUpIterator. The CharSequence and File constructors fix kind at 2 and
 * 3, so text is walked by ContextIterator and files by BottomUpIterator.
 */
package sequence

import java.io.File
import text.ContextIterator
import text.ContextLambda
import walk.BottomUpIterator
import walk.WalkDirection

class SequenceWrapper : AlignmentCalculator {
    @JvmField
    val kind: Int
    @JvmField
    val source: Any?
    @JvmField
    val transform: Any?

    constructor(kind: Int, source: Any?, transform: Function1<Any, Any?>?) {
        this.kind = kind
        this.source = source
        this.transform = transform
    }
    constructor(input: CharSequence, transformer: ContextLambda) {
        kind = 2
        source = input
        transform = transformer
    }
    constructor(file: File) {
        kind = 3
        source = file
        // A file is always paired with WalkDirection.BOTTOM_UP as its transform.
        transform = WalkDirection.BOTTOM_UP
    }
    override fun iterator(): Iterator<Any?> {
        return when(kind){
            0 -> {
                val generator = this as SequenceWrapper
                SourceIterator(generator)
            }
            1 -> {
                val sequenceSource = this as SequenceWrapper
                ElementIterator(sequenceSource)
            }
            2 -> {
                val sequence = this as SequenceWrapper
                ContextIterator(sequence)
            }
            else -> {
                val sequence = this as SequenceWrapper
                BottomUpIterator(sequence)
            }
        }

    }
}
