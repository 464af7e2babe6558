package i4

/** kotlin.collections.CollectionsKt under R8's name (the members the code calls). */
object n_2 {
    /** Iterable.toList(). */
    @JvmStatic
    fun <T> C0(iterable: Iterable<T>): List<T> = iterable.toList()

    /** Collection.toMutableList(). */
    @JvmStatic
    fun <T> D0(collection: Collection<T>): MutableList<T> = collection.toMutableList()
}
