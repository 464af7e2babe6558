package app.item

/** The view model's SnapshotStateList of file groups (MainClass) under the name the code imports. */
typealias ItemList = androidx.compose.runtime.snapshots.SnapshotStateList<MainClass>
