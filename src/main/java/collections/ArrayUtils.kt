package collections

/** kotlin.collections.ArraysKt under the name the code imports (the members it calls). */
object ArrayUtils {
    /** Array.toList(). */
    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()
}
