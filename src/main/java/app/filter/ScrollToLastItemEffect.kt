/*
 * After a 200 ms delay, asks TrimHelper to scroll the pages toward the last item.
 */
package app.filter

import app.list.PageList
import app.media.TrimHelper
import app.screens.ItemList
import kotlinx.coroutines.delay
import app.list.firstVisibleIndex

suspend fun scrollToLastItemEffect(
    pages: PageList,
    items: ItemList
) {
    delay(200.toLong())
    val last = items.size - 1
    // The value passed is the offset from the first visible index to the last index. For example,
    // 10 items with index 3 visible gives 9 − 3 = 6.
    TrimHelper.scrollToPage(
        pages = pages,
        page = last - pages.firstVisibleIndex
    )
}
