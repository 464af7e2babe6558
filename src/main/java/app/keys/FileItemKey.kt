/*
 * Keys grid items by file, so each item's state follows its file.
 */
package app.keys

import app.item.AllFileDetailsData

/**
 * The lazy-grid key of a file: its path (unique on the device) with its MediaStore id. [kind]
 * tells the call sites apart.
 */
class FileItemKey(private val kind: Int) : (AllFileDetailsData) -> Any {
    /**
     * For example, path /sdcard/a.jpg with mediaId 42 gives the key /sdcard/a.jpg#42.
     */
    override fun invoke(item: AllFileDetailsData): Any = item.path + "#" + item.mediaId
}
