package collection

/** kotlin.collections' CollectionsKt functions under the name the code calls them by. */
object CollectionsUtil {
    /** CollectionsKt.first(list): the first element; throws NoSuchElementException when empty. */
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()
}

/** kotlin.collections' collectionSizeOrDefault under the name the code calls it by. */
object CollectionSizes {
    /** The size of [iterable] when it is a Collection, else [default]. */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
