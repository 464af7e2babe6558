package snapshots

/** Compose runtime's SnapshotStateList under the name the code imports. */
typealias ItemList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
