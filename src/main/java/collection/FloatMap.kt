package collection

/** androidx.collection's MutableObjectFloatMap (keys of any type) under the name the code imports. */
typealias FloatMap = androidx.collection.MutableObjectFloatMap<Any?>

/** ObjectFloatMap.findKeyIndex: the slot index of [key], or -1 when absent. */
fun androidx.collection.ObjectFloatMap<Any?>.indexOf(key: Any?): Int = FloatMapSlots.findKeyIndex(this, key)

/** ObjectFloatMap.values: the value array, read at an index from [indexOf]. */
val androidx.collection.ObjectFloatMap<Any?>.values: FloatArray
    get() = FloatMapSlots.values(this)
