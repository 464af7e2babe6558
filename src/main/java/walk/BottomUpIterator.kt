/*
 * Iterates the files of a SequenceWrapper whose source is a File and whose transform is a walk
 * direction, by delegating to kotlin.io's walk.
 */
package walk

import java.io.File
import sequence.SequenceWrapper

/**
 * The iterator of kotlin.io's FileTreeWalk over a kind 3 [SequenceWrapper]: the files under its
 * source file in its walk direction (bottom-up: each directory after its contents).
 */
class BottomUpIterator(sequence: SequenceWrapper) : Iterator<File> {
    /**
     * Both casts throw ClassCastException at construction if the wrapper holds other types.
     */
    private val iterator = (sequence.source as File).walk(sequence.transform as WalkDirection).iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): File = iterator.next()
}
