package i4

/** kotlin.collections.CollectionsKt.toSet under R8's name, as the extension the code calls. */
fun <T> Iterable<T>.G0(): Set<T> = toSet()
