package h0

/** Compose runtime's SnapshotStateList, held without a type argument. */
typealias s_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>

/**
 * Compose runtime's SnapshotStateMap under its obfuscated name, as the view model uses it: group ids
 * to Dp sizes. The one type argument the code writes (v_2<AllFileDetailsData>) is not the map's.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias v_2<T> = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, androidx.compose.ui.unit.Dp>

/** Compose runtime's SnapshotStateList under the name the code imports. */
typealias SnapshotStateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>

/** The view model's SnapshotStateList of file groups (MainClass) under the name the code imports. */
typealias ItemList = androidx.compose.runtime.snapshots.SnapshotStateList<app.item.MainClass>
