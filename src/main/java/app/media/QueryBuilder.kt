/*
 * Reads string and dimension resources inside Compose groups and ends the group after the read.
 * dimenTextUnit ends a group its caller already opened; the others first start a replace group
 * under key. Every read goes through common.composeValue with a zero mask.
 */
package app.media

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import common.composeValue

/**
 * R8 outlines of the compiled Compose code (resource reads inside replace groups, and a string
 * join), each written out as the run it stands for.
 */
object QueryBuilder {
    /**
     * dimensionResource(id) read as a text size of unit [unitType] (the packed TextUnit: the unit in
     * the high word, the float's bits in the low word), then the group the caller opened is closed
     * (a node when [isNode]).
     */
    @JvmStatic
    fun dimenTextUnit(id: Int, composer: Composer, unitType: Long, isNode: Boolean): Long {
        // The read happens before the group is ended, so it still belongs to the caller's group.
        val value = composeValue(composer, 0) { dimensionResource(id) }.value
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        // The mask keeps a negative float's sign from filling the high word; for example, 14f has
        // raw bits 0x41600000, so unitType 0x100000000 gives 0x141600000.
        return unitType or (value.toRawBits().toLong() and 0xffffffffL)
    }

    /** dimensionResource(id) (a Dp value) inside the replace group [key]. */
    @JvmStatic
    fun dimensionInGroup(composer: Composer, key: Int, id: Int, resourceComposer: Composer, isNode: Boolean): Float {
        composer.startReplaceGroup(key)
        // .value is the dp count as a Float, so 16.dp gives 16f.
        val value = composeValue(resourceComposer, 0) { dimensionResource(id) }.value
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return value
    }

    /** stringResource(id) inside the replace group [key]. */
    @JvmStatic
    fun stringInGroup(composer: Composer, key: Int, id: Int, resourceComposer: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        // The resource string in the current configuration's language.
        val text = composeValue(resourceComposer, 0) { stringResource(id) }
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return text
    }

    /** stringResource(id) inside the replace group [key] (the same run as [stringInGroup]). */
    @JvmStatic
    fun stringResource(composer: Composer, key: Int, id: Int, resourceComposer: Composer, isNode: Boolean): String =
        stringInGroup(composer, key, id, resourceComposer, isNode)

    /** [value] between [prefix] and [suffix], as a count is shown in parentheses. */
    @JvmStatic
    fun wrap(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
