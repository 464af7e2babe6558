/*
 * Gives AllFileDetailsData a second name, and adds a builder for it. The builder starts from the
 * list-type constructor, then overwrites only the fields whose defaults bit is clear.
 */
package model

import androidx.compose.runtime.MutableState
import app.item.AllFileDetailsData
import app.item.MediaType

/** A scanned file (app.item.AllFileDetailsData) under the name the video screen uses. */
typealias MediaGroupItem = AllFileDetailsData

/**
 * AllFileDetailsData's constructor with defaults as compiled code calls it: bit i of [defaults] set
 * means parameter i of AllFileDetailsData takes its default (1 title, 2 hash, 3 last modified,
 * 4 path, 5 size, 6 checked, 8 selection state, 9 byte size, 10 media id, 11 file type); the
 * parameters the call leaves out always take their defaults.
 */
fun MediaGroupItem(
    listType: String,
    title: String?,
    hashValue: String?,
    lastModified: String?,
    path: String?,
    size: String?,
    isChecked: Boolean,
    selected: MutableState<Boolean>?,
    byteSize: Long,
    mediaId: Long,
    fileType: MediaType?,
    defaults: Int,
): AllFileDetailsData {
    // Every field starts with the single-argument constructor's value, and the assignments below
    // only override it.
    val item = AllFileDetailsData(listType)
    // Bit numbers follow the order in the doc comment, not this function's argument positions.
    // selected is the eighth argument but is read from bit 8, and bits 0 and 7 are never read.
    // Example: defaults = 2 keeps the constructor's title and applies every other given value.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // A null argument leaves the constructor's value in place even when its bit is clear, so null
    // never reaches these fields.
    if (given(1) && title != null) item.title_file = title
    if (given(2) && hashValue != null) item.hashValue_file = hashValue
    if (given(3) && lastModified != null) item.lastModified_file = lastModified
    if (given(4) && path != null) item.path_file = path
    if (given(5) && size != null) item.size_file = size
    // Primitive arguments have no null check: when the bit is clear, the value is written as
    // passed, including false and 0.
    if (given(6)) item.isChecked = isChecked
    if (given(8) && selected != null) item.selected = selected
    if (given(9)) item.byteSize = byteSize
    if (given(10)) item.mediaId = mediaId
    if (given(11) && fileType != null) item.fileType = fileType
    return item
}
