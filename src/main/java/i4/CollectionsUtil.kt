package i4

/** kotlin.collections.CollectionsKt under the name the code imports (the members it calls). */
object CollectionsUtil {
    /** Iterable.toSet(). */
    @JvmStatic
    fun <T> toSet(iterable: Iterable<T>): Set<T> = iterable.toSet()
}
