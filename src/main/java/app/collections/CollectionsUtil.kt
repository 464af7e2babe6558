package app.collections

/** kotlin.collections.CollectionsKt under the name the code imports (the members it calls). */
object CollectionsUtil {
    /** Collection.toMutableList(): a new ArrayList with the same elements. */
    @JvmStatic
    fun <T> toArrayList(collection: Collection<T>): ArrayList<T> = ArrayList(collection)
}
