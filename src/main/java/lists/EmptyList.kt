package lists

/** kotlin.collections.EmptyList (internal to Kotlin callers), the shared empty list emptyList() returns. */
val EmptyList: List<Nothing> = emptyList()
