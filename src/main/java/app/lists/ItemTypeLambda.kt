/*
 * Tells a lazy list which items may share compositions.
 */
package app.lists

/**
 * The content type of a lazy item: the class of the element at the index, so items of one kind
 * reuse each other's compositions. [kind] tells the call sites apart.
 */
class ItemTypeLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    /**
     * A null element gives a null type; an index past the end throws.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { it::class.java.name }
}
