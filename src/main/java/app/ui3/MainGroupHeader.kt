package app.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.details.ResultGroupHeader
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme

/**
 * The sticky header of one group on a grouped result list ([ResultGroupHeader]): the group's
 * number, file count and size, and the checkbox that selects the whole group. [allAudioFilesByGroup]
 * and [selectGroupType] are the list and pending-delete groups of the result screen the group
 * belongs to; the header finds them itself from the group's list type.
 */
@Composable
fun MainGroupHeader(
    mainClass: MainClass,
    currentSelectedGroup: MutableState<Boolean>,
    allAudioFilesByGroup: SnapshotStateList<MainClass>,
    viewModel: MainViewModel,
    context: Context,
    selectGroupType: SnapshotStateList<MainClass>,
    detailsCallbacks: AppTheme,
) = ResultGroupHeader(mainClass, viewModel, context)

/**
 * The similar-photo variant of [MainGroupHeader]; the similar-photo result screen deletes through
 * its selection, so the header is the same.
 */
@Composable
fun MainGroupHeaderWithDelete(
    mainClass: MainClass,
    currentSelectedGroup: MutableState<Boolean>,
    allAudioFilesByGroup: SnapshotStateList<MainClass>,
    viewModel: MainViewModel,
    context: Context,
    selectGroupType: SnapshotStateList<MainClass>,
    detailsCallbacks: AppTheme,
) = ResultGroupHeader(mainClass, viewModel, context)
