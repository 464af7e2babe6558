/*
 * Builds the rows and grid cells of the grouped result screens. Each cell or row creates a
 * FileSelectionHandler for its file and passes it to the drawn composable as the preview action,
 * so tapping the eye or the info button goes through the shared preview, selected-group and
 * show-preview states. ClickActions lays out one group as a fixed-height grid of cells.
 * DuplicateListItem draws one list row per index. ListContentType gives a lazy list the key that
 * lets rows of one group share their layouts.
 */
package app.duplicate.actions

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.details.FileThumbCell
import app.details.ResultFileRow
import app.details.FolderItemsContent
import app.item.AllFileDetailsData
import app.item.MainClass
import app.media2.MainViewModel
import app.theme.AppTheme
import runtime.composeWith

/*
 * The cells of the grouped result screens (duplicate photos, videos, audios, documents, folders):
 * one grid cell or list row per file, built on the result screens' composables.
 */

/** The group number of a file, the content type that lets the cells of one group reuse each other. */
val AllFileDetailsData.groupId: Int
    get() = groupByHash_file

/**
 * One grid cell for file [index] of [list] in [mainClass]: thumbnail, selection and the preview
 * eye. The eye opens the preview through [FileSelectionHandler] ([variant] is its case id);
 * [boxWidthDp] holds the cell's edge (a Dp, or a number of dp). [detailsCallbacks] is the screen's
 * theme; the cell reads the current theme itself.
 */
@Composable
internal fun SelectableItem(
    variant: Int,
    index: Int,
    list: List<AllFileDetailsData>,
    viewModel: MainViewModel,
    mainClass: MainClass,
    context: Context,
    detailsCallbacks: AppTheme,
    boxWidthDp: State<Any?>,
    allFileDetailsDataPreview: MutableState<AllFileDetailsData?>,
    selectedMainClass: MutableState<MainClass?>,
    isToShowPreview: MutableState<Boolean>,
) {
    // Indexes the list directly, so an index past the end throws IndexOutOfBoundsException.
    val file = list[index]
    // The width state is untyped: a Dp is used as it is, a number such as 120 becomes 120.dp, and
    // null or any other type falls back to 100.dp.
    val cellSize = when (val width = boxWidthDp.value) {
        is Dp -> width
        is Number -> width.toFloat().dp
        else -> 100.dp
    }
    // A new handler is made on each composition; it carries this file, the group and the three
    // preview states, and variant picks its case.
    val openPreview = FileSelectionHandler(
        allFileDetailsDataPreview, viewModel, mainClass, file, selectedMainClass, isToShowPreview, variant
    )
    // The trailing lambda is the eye's action: it runs the handler with this cell's file.
    FileThumbCell(mainClass, file, viewModel, context, cellSize, null, null, false) { openPreview(file) }
}

/** The content type of item index of a group's file list: the file's group number ([variant] is the compiled case id). */
internal class ListContentType(
    private val files: List<AllFileDetailsData>,
    private val variant: Int,
) : (Int) -> Any? {
    /**
     * Indexes files directly, so an index past the end throws. For example, files in groups 4, 4,
     * 7 give types 4, 4, 7, so the two rows of group 4 can reuse each other's compositions.
     */
    override fun invoke(index: Int): Any? = files[index].groupId
}

/**
 * One list row (audio, documents, others; folders: FolderItemsContent) for item index of [files] in
 * [mainClass], in the compiled shape of a lazy item: the row's info button opens the preview of the
 * file, as the grid cells' eye does.
 */
internal class DuplicateListItem(
    private val files: List<AllFileDetailsData>,
    private val viewModel: MainViewModel,
    private val mainClass: MainClass,
    private val context: Context,
    private val actions: AppTheme,
    private val previewState: MutableState<Any?>,
    private val selectedMainClass: MutableState<Any?>,
    private val showPreview: MutableState<Any?>,
    private val variant: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The suppression covers the casts of the untyped MutableState fields to the form each branch
     * needs; a state holding another type fails only when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Variant 2 hands the whole call, index included, to FolderItemsContent; the preview state
        // is read as a list of files and the other two states as booleans.
        if (variant == 2) {
            // The folder-scan rows.
            FolderItemsContent(
                files, viewModel, mainClass, context, 56f, actions, previewState as MutableState<List<AllFileDetailsData>>,
                selectedMainClass as MutableState<Boolean>, showPreview as MutableState<Boolean>,
            ).invoke(scope, index, composer, changed)
            // Returning here keeps the plain file row below from also being drawn for folder rows.
            return
        }
        // The file is looked up once, so the handler and the row get the same item.
        val file = files[index]
        // Here the same states are read as the preview file, the selected group and the show flag.
        val openPreview = FileSelectionHandler(
            previewState as MutableState<AllFileDetailsData?>,
            viewModel,
            mainClass,
            file,
            selectedMainClass as MutableState<MainClass?>,
            showPreview as MutableState<Boolean>,
            variant,
        )
        // composeWith runs the row with the composer and the changed flags that this invoke
        // received.
        composeWith(composer, changed) {
            ResultFileRow(mainClass, file, viewModel, context) { openPreview(file) }
        }
    }
}

/**
 * The item block of one group on the photo and video result lists, in the compiled shape of a lazy
 * item: the group's files as a fixed grid of [SelectableItem] cells ([LazyGridContent]), [columns]
 * (a number) cells wide, each row [boxHeightDp] dp high; [groupWidth] is the block's height measured
 * for the group (calculateGroupSizes; 0 when not measured yet). [variant] is the cells' case id.
 */
internal class ClickActions(
    private val boxHeightDp: Float,
    private val groupWidth: Float,
    private val columns: State<Any?>,
    private val mainClass: MainClass,
    private val viewModel: MainViewModel,
    private val context: Context,
    private val thumbnailLoader: AppTheme,
    private val boxWidthDp: State<Any?>,
    private val allFileDetailsDataPreview: MutableState<Any?>,
    private val selectedMainClass: MutableState<Any?>,
    private val isToShowPreview: MutableState<Any?>,
    private val variant: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Columns come from an untyped state. A number is used, raised to at least 1 so that 0
        // never reaches GridCells.Fixed; anything else gives 3.
        val count = ((columns.value as? Number)?.toInt() ?: 3).coerceAtLeast(1)
        // Ceiling division: 7 files in 3 columns give (7 + 2) / 3 = 3 rows, and an empty group
        // gives 0 rows.
        val rows = (mainClass.list.size + count - 1) / count
        // The cell builder gets the states cast to their typed forms and is then called as the
        // grid's content.
        val cells = LazyGridContent(
            mainClass, viewModel, context, thumbnailLoader, boxWidthDp,
            allFileDetailsDataPreview as MutableState<AllFileDetailsData?>,
            selectedMainClass as MutableState<MainClass?>,
            isToShowPreview as MutableState<Boolean>,
            variant,
        )
        composeWith(composer, changed) {
            // A measured height takes precedence. Otherwise the height is rows times row height: 3
            // rows of 110 dp give 330 dp, and an empty group gives 0 dp.
            val height = if (groupWidth > 0f) groupWidth else rows * boxHeightDp
            // The grid has a fixed height and does not scroll by itself, so it fits inside the
            // outer lazy list without asking for unbounded height; the outer list does all the
            // scrolling.
            androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
                columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(count),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().height(height.dp),
                userScrollEnabled = false,
            ) { cells(this) }
        }
    }
}
