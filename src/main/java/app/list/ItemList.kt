package app.list

/** The view model's SnapshotStateList of files (AllFileDetailsData) under the name the code imports. */
typealias ItemList = androidx.compose.runtime.snapshots.SnapshotStateList<app.item.AllFileDetailsData>
