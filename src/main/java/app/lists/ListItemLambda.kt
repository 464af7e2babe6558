/*
 * Gives a lazy grid each item's content type.
 */
package app.lists

/**
 * The content type of a lazy-grid item: the class of the element at the index. [kind] tells the
 * call sites apart.
 */
class ListItemLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    /**
     * The fully qualified name, for example java.lang.String for a String element.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { it::class.java.name }
}
