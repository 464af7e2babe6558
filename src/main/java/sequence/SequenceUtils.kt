/*
 * Companion helpers that build sequences from an iterator or a nullable seed, and copy a sequence
 * into a list.
 */
package sequence

import com.bumptech.glide.d_2
import lists.EmptyList
import producer.SingleElementProducer

abstract class SequenceUtils: SequenceBase() {
    companion object{
        fun asSequence(iterator: Iterator<Any?>): AlignmentCalculator {
            val iterable = ConstrainedIterator(iterator,0)
            return IteratorSequence(iterable)
        }
        fun sequenceOfNullable(initial: Any?,transform: Function1<Any,Any?>):AlignmentCalculator{
            // A null seed gives EmptySequence; otherwise it gives a kind 1 SequenceWrapper, which
            // SequenceWrapper iterates with ElementIterator.
            return if(initial == null){
                EmptySequence
            }else{
                SequenceWrapper(1,SingleElementProducer(initial,1),transform)
            }

        }
        fun toList(AlignmentCalculator: AlignmentCalculator): List<Any?> {
            val iterator = AlignmentCalculator.iterator()
            // Walks the iterator once, returning EmptyList when there are no elements, d_2.L for
            // exactly one element, and an ArrayList otherwise.
            if (!iterator.hasNext()) return EmptyList
            val first = iterator.next()
            if (!iterator.hasNext()) return d_2.L(first)
            val result = ArrayList<Any?>()
            result.add(first)
            while (iterator.hasNext()) {
                result.add(iterator.next())
            }
            return result
        }
    }
}
