/*
 * A growable stack of ints in an IntArray that also holds fixed-width records. pushTriple writes
 * three values at a time and pushQuad four. sortRange and swapEntries treat the entries from a
 * given index as triples.
 */
package app.iter

class IntStack(capacity: Int = 10) {
    var elements = IntArray(capacity)
    var size = 0

    /**
     * Returns default on an empty stack.
     */
    fun peekOr(default: Int) = if (size - 1 >= 0) elements[size - 1] else default
    fun pop() = elements[--size]

    fun push(element: Int) {
        // Doubles the array when it is full; for example, capacity 10 becomes 20.
        if (size >= elements.size) elements = elements.copyOf(elements.size * 2)
        elements[size++] = element
    }

    fun pushTriple(first: Int, second: Int, third: Int) {
        if (size + 3 >= elements.size) elements = elements.copyOf(elements.size * 2)
        // The first two values are stored offset by the third: pushTriple(2, 5, 10) stores 12, 15,
        // 10.
        elements[size] = first + third; elements[size + 1] = second + third; elements[size + 2] = third
        size += 3
    }

    fun pushQuad(first: Int, second: Int, third: Int, fourth: Int) {
        if (size + 4 >= elements.size) elements = elements.copyOf(elements.size * 2)
        elements[size] = first; elements[size + 1] = second; elements[size + 2] = third; elements[size + 3] = fourth
        size += 4
    }

    // Sorts the triples in [left, right] by their first value, then their second
    fun sortRange(left: Int, right: Int) {
        // left and right index the first values of triples. The triple at right is the pivot, and
        // i marks the last triple that is not greater than it. After the pivot moves to i + 3, the
        // triples on either side of it are sorted.
        if (left < right) {
            var i = left - 3
            for (j in left until right step 3) { val p = elements[right]
                if (elements[j] < p || (elements[j] == p && elements[j + 1] <= elements[right + 1])) { i += 3; swapEntries(i, j) } }
            swapEntries(i + 3, right); sortRange(left, i); sortRange(i + 6, right)
        }
    }

    fun swapEntries(first: Int, second: Int) {
        val t0 = elements[first]; elements[first] = elements[second]; elements[second] = t0
        val t1 = elements[first + 1]; elements[first + 1] = elements[second + 1]; elements[second + 1] = t1
        val t2 = elements[first + 2]; elements[first + 2] = elements[second + 2]; elements[second + 2] = t2
    }
}
