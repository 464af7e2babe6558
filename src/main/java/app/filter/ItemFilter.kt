/*
 * Adapts a function that returns a number into a Comparator, so lists can be sorted with it.
 */
package app.filter

/**
 * A Comparator over a two-argument comparison function that returns an Int (such as
 * BinaryLambda's count orders). [kind] is the compiled comparator's case id; every case compares
 * through [comparison].
 */
class ItemFilter<T>(private val comparison: (Any?, Any?) -> Any?, val kind: Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int = (comparison(a, b) as Number).toInt()
}
