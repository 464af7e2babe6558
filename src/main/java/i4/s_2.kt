package i4

/** kotlin.collections.CollectionsKt under R8's name (the members the code calls). */
object s_2 {
    /** MutableList.sortWith(comparator). */
    @JvmStatic
    fun <T> f0(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
