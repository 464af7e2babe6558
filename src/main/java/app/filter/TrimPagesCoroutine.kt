/*
 * After a 200 ms pause, moves the store by (items.size - 1) - pages; for example, 5 items and 2
 * pages move it by 2.
 */
package app.filter

import app.media.TrimHelper
import kotlinx.coroutines.delay
import paging.PageList
import snapshot.ItemList

suspend fun trimPagesCoroutine(store: PageList, items: ItemList) {
    delay(200L)
    val mFirst = items.size - 1
    TrimHelper.moveBy(store, mFirst - store.pages)
}
