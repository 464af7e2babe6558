package i4

/** kotlin.collections.ArraysKt under the name the code imports (the members it calls). */
object ArrayUtils {
    /** Array.asList(): a fixed-size list view of the array. */
    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()
}
