package snapshot

/** Compose runtime's SnapshotStateList, held without a type argument. */
typealias ItemList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
