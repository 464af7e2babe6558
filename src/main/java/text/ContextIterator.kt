/*
 * Splits a text into ranges lazily. Each hasNext or next call runs at most one search through the
 * lambda and caches the range, and next hands the range over and clears the cache. A trailing
 * range is always produced, so n non-empty delimiter matches give n + 1 ranges.
 */
package text

import sequence.SequenceWrapper

/**
 * The iterator of kotlin.text's delimited-ranges sequence over a [SequenceWrapper] made from a text
 * (its source) and a [ContextLambda] (its transform): yields the ranges of the text between the
 * delimiters the lambda finds, the last range running to the end of the text.
 */
class ContextIterator(sequence: SequenceWrapper) : Iterator<IntRange> {
    private val input = sequence.source as CharSequence
    @Suppress("UNCHECKED_CAST")
    private val getNextMatch = sequence.transform as ContextLambda

    // -1 = not computed, 0 = done, 1 = next range ready
    private var state = -1
    private var currentStartIndex = 0
    private var nextSearchIndex = 0
    private var nextItem: IntRange? = null

    /**
     * Example with a comma-matching lambda on "a,b": the match (1, 1) yields 0..0 and moves the
     * start to 2. No further match then yields 2..2 and sets the search index to -1, so the next
     * call reports the end.
     */
    private fun calcNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextItem = null
            return
        } else if (nextSearchIndex > input.length) {
            nextItem = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = getNextMatch(input, nextSearchIndex)
            if (match == null) {
                // On an empty text this is 0..-1, so one empty range is still produced.
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                // A zero-length match would be found again at the same index forever, so the
                // search steps one past it.
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun next(): IntRange {
        if (state == -1) calcNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state == -1) calcNext()
        return state == 1
    }
}
