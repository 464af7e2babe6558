/*
 * Builds the lazy list body for one result case by choosing a content builder from the case number
 * and the Show flag, then running it on the given LazyListScope. Each call looks up the case's
 * ResultList and its TrashMoveState preview states. It then makes fresh states for the groups, the
 * column count and the cell width and hands them to the chosen builder. ResultScreen uses the same
 * column count and row height from the companion, so its group heights match this grid.
 */
package app.details

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.duplicate.actions.DuplicateListContent
import app.duplicate.actions.GridColumnCount
import app.duplicate.actions.GridItemWidth
import app.duplicate.actions.PreviewListBuilder
import app.gallery.ui.FileDetailsListContent
import app.gallery.ui.FileListContent
import app.media2.MainViewModel
import app.settings.ui.BinaryLambda
import app.theme.AppTheme
import runtime.uncheckedCast
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The file-details body's list: the groups of the result list of case [position] (ResultList.case)
 * under sticky headers. While [grid] holds (Show) the files are thumbnails: photos, similar photos
 * and videos in FileDetailsListContent, folders in ListItemsContent, the others in
 * PreviewListBuilder; otherwise rows: FileListContent, or DuplicateListContent. The file cells
 * open the preview through the list's TrashMoveState.
 */
class GridPanelContent(
    private val grid: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val theme: AppTheme,
    private val context: Context,
    private val position: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A fresh ResultList is built on every call, and ofCase clamps positions outside 0..7, so
        // 9 gives the others list.
        val list = ResultList.ofCase(viewModel, position)
        val state = TrashMoveState.of(list.listType)
        // These are held as Any? states so that one value can go to builders that want differently
        // typed states, through uncheckedCast.
        val groups: MutableState<Any?> = mutableStateOf(list.groups)
        val columns = mutableStateOf<Any?>(columns(context, position))
        // This is the cell's Dp width, which the folders branch reads back as cell.value.
        val cell = mutableStateOf<Any?>(GridItemWidth(width(context), SPACING, columns, position).invoke())
        // Cases 4, 5 and 6 are photos, similar photos and videos, and position - 4 turns them into
        // 0, 1 or 2 for the photo builders.
        val photos = position in 4..6
        // Request transforms of the thumbnails (BinaryLambda's Glide kinds: photos, similar, videos).
        val request = BinaryLambda(if (position == 4) 5 else if (position == 5) 7 else 14)
        val content: (LazyListScope) -> Unit = when {
            photos && grid.value -> FileDetailsListContent(
                uncheckedCast(groups), viewModel, context, theme, SPACING, columns, request, cell,
                state.previewFile, state.previewGroup, state.showPreview, position - 4,
            )
            photos -> FileListContent(
                uncheckedCast(groups), viewModel, context, theme, request, state.previewFile, state.previewGroup,
                state.showPreview, position - 4,
            )
            // Every non-photo case uses rows when Show is off, and case 7 is passed on as 3, so
            // case 1 goes on as 1 and case 7 as 3.
            !grid.value -> uncheckedCast(
                DuplicateListContent(
                    groups, viewModel, context, theme, state.previewFile, state.previewGroup, state.showPreview,
                    if (position == 7) 3 else position,
                ),
            )
            // The folder grid takes plain Int and Float values read once here, so it keeps the
            // column count and cell width of this call.
            position == 2 -> ListItemsContent(
                uncheckedCast(groups), columns.value as Int, rowHeight(context, position), SPACING,
                context.resources.configuration.screenHeightDp.toFloat(), viewModel, context, theme,
                (cell.value as androidx.compose.ui.unit.Dp).value, SPACING, uncheckedCast(state.previewFile),
                uncheckedCast(state.previewGroup), uncheckedCast(state.showPreview),
            )
            else -> PreviewListBuilder(
                groups, viewModel, context, theme, rowHeight(context, position), columns, cell, state.previewFile,
                state.previewGroup, state.showPreview, if (position == 7) 2 else position,
            )
        }
        // grid.value is read when this method runs, so the branch follows the Show flag at that
        // moment.
        content(scope)
    }

    /**
     * With screenWidthDp 360 the grid width is 336, and if GridColumnCount gives 4 columns,
     * rowHeight is 336 / 4 + 20 = 104 dp.
     */
    companion object {
        /** The gap around a cell, in dp. */
        const val SPACING = 4f

        /** The width the list's grids have: the screen less the body's margins, in dp. */
        private fun width(context: Context): Float = context.resources.configuration.screenWidthDp - 24f

        /** The columns of the grids of case [position] (GridColumnCount). */
        fun columns(context: Context, position: Int): Int =
            GridColumnCount(width(context), context.resources.getBoolean(R.bool.isTablet), position).invoke() as Int

        /** The height of one row of thumbnails, with the file name under each, in dp. */
        fun rowHeight(context: Context, position: Int): Float = width(context) / columns(context, position) + 20f
    }
}
