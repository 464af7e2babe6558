/*
 * Reads a dimension resource, turns its pixels back into dp, and packs that float with the
 * caller's unit bits into a TextUnit-style long, after first closing the group or node the caller
 * left open.
 */
package app.shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/**
 * A dimension resource read as a text size, as compiled code inlines it inside a replaceable group
 * it has started: the dimension's dp value in [unitType] (the packed TextUnit type bits, sp for
 * 1 shl 32); the group is then closed (the node when [isNode]).
 */
fun dimenToSp(id: Int, composer: Composer, unitType: Long, isNode: Boolean): Long {
    val resources = composer.consume(LocalContext).resources
    // getDimension returns pixels, so dividing by density gives dp: 24 px at density 2.0 gives
    // 12.0.
    val value = resources.getDimension(id) / resources.displayMetrics.density
    if (isNode) composer.endNode() else composer.endReplaceGroup()
    // The float's raw bits fill the low 32 bits, and the mask stops a negative value's sign
    // extension from spilling into the unit bits above.
    return unitType or (value.toRawBits().toLong() and 0xffffffffL)
}
