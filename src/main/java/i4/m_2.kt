package i4

/** kotlin.collections.ArraysKt under R8's name (the members the code calls). */
object m_2 {
    /** Array.toList(). */
    @JvmStatic
    fun <T> p0(array: Array<out T>): List<T> = array.toList()
}
