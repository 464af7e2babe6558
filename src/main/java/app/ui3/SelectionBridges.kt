package app.ui3

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import runtime.uncheckedCast

/** MainViewModel.toggleFileSelection for lists held without their element type (h0.s_2). */
fun MainViewModel.toggleFileSelection(
    updateUI: Boolean,
    isSelected: Boolean,
    item: AllFileDetailsData,
    context: Context,
    selected: SnapshotStateList<Any?>,
    all: SnapshotStateList<Any?>,
) = toggleFileSelection(updateUI, isSelected, item, context, uncheckedCast<SnapshotStateList<AllFileDetailsData>>(selected), uncheckedCast(all))
