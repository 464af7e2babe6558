/*
 * Maps a row index to a content-type key: the class name of the file at that index.
 */
package app.duplicate.actions

/**
 * The content type of the items of a group's lazy-list rows: the class of the file at the index,
 * so files of one kind reuse each other's compositions. [kind] tells the call sites apart.
 */
class ItemClickHandler(private val files: List<*>, private val kind: Int) : (Int) -> Any? {
    /**
     * getOrNull makes an index outside files give null instead of throwing.
     */
    override fun invoke(index: Int): Any? = files.getOrNull(index)?.let { it::class.java.name }
}
