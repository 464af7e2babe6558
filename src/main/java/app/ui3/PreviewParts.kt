/*
 * Pieces of the file preview dialog: a factory for the select toggle, the path-copy action, one
 * pager page, byte-size formatting and file selection on file lists. The handlers take a nullable
 * file list and turn null into an empty list before passing it on. The page renders inside the
 * pager's own composer.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import app.item.AllFileDetailsData
import app.item.ItemCallbacks

import app.media.MediaUtils
import app.media2.MainViewModel
import runtime.composeWith

/** The preview dialog's select toggle (case 0: list preview, 1: grid preview) for the page shown. */
fun PreviewSelectClickHandle(
    context: Context,
    selectedState: MutableState<*>?,
    viewModel: MainViewModel,
    items: List<AllFileDetailsData>?,
    pagerState: PagerState,
    itemType: ItemCallbacks,
    case: Int,
): (Any?) -> Unit = PreviewSelectClickHandler(context, selectedState, viewModel, items.orEmpty(), pagerState, itemType)

/** A tap on the preview's path: copies the path of the page shown (CopyPathAction). */
class PathClickAction(
    private val context: Context,
    private val items: List<AllFileDetailsData>?,
    private val pagerState: PagerState,
    private val case: Int,
) : () -> Unit {
    // Reads the pager's current state each time it is tapped, so it copies the path of whatever
    // page is shown then.
    override fun invoke() {
        // A null list becomes empty here, so CopyPathAction always gets a list.
        CopyPathAction(context, items.orEmpty(), pagerState).invoke()
    }
}

/**
 * One page of the preview pager (case 0: list preview, 1: grid preview): the file's picture
 * (PagerPageContent) with corners of [padding] dp.
 */
class RowPreviewInfo(
    private val pagerState: PagerState,
    private val items: List<AllFileDetailsData>?,
    private val item: AllFileDetailsData,
    private val padding: Float,
    private val iconRes: Int,
    private val case: Int,
) : (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * Called by the pager with its own composer and change flags; this class is the page content
     * lambda.
     */
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // composeWith runs the content in the pager's composer. The page index goes both into
        // PagerPageContent and into the call on it.
        composeWith(composer, 0) { PagerPageContent(pagerState, items, item, padding, page)(scope, page) }
    }
}

/** Byte sizes as the preview shows them. */
object FormatUtils {
    /** [bytes] in the largest unit that keeps the number at least 1 (B, KB, MB, GB), e.g. "1.50 MB". */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        // Anything under one kilobyte, negative sizes included, is shown in whole bytes, e.g. 512
        // gives "512 B".
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        // The first division is already in KB. For example, 1572864 bytes gives 1536.0 here.
        var value = bytes / 1024.0
        var unit = 0
        // Divides again while the value is 1024 or more. The unit index stops at TB, so larger
        // sizes give numbers of 1024 TB or more. 1536.0 becomes 1.5 with unit 1, which is "MB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Locale.US keeps a dot as the decimal mark on every device locale, giving "1.50 MB".
        return String.format(java.util.Locale.US, "%.2f %s", value, units[unit])
    }
}

/**
 * Selection of a file in the blurry and thumbnail lists, which hold files, not groups:
 * [groupTypeList] holds the selected files of [groupItemList] (MainViewModel.toggleFileSelection,
 * which also updates the select-all state and the selection summary). [isGroupSelected] is the
 * summary's lock mode, off on these lists.
 */
fun MainViewModel.toggleFileSelection(
    isGroupSelected: Boolean,
    isItemSelected: Boolean,
    fileItem: AllFileDetailsData,
    context: Context,
    groupTypeList: SnapshotStateList<AllFileDetailsData>,
    groupItemList: SnapshotStateList<AllFileDetailsData>,
) = toggleFileSelection(isGroupSelected, isItemSelected, fileItem, context, groupTypeList, groupItemList)
