/*
 * Helpers that bundle recurring Compose group bookkeeping: closing the current node or replace
 * group, opening a keyed replace group, and reading a remembered value, a state value or a
 * resource. Callers must keep start and end calls balanced. i and j close a group and then open
 * key, leaving key open for the caller to end. m and c open key and close it again before
 * returning.
 */
package A

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.work.WorkInfo
import common.composeValue

/**
 * R8 outlines: short instruction runs the compiled Compose code shares, each written out here as
 * the run it stands for.
 */
object i_2 {
    /** Ends the current replace group, starts the group [key], and returns its remembered value. */
    @JvmStatic
    fun i(composer: Composer, isNode: Boolean, key: Int): Any? {
        // isNode picks the closing call that matches what the caller opened; the wrong one
        // unbalances the composer's group stack.
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Ends the current replace group, starts the group [key], and returns the state's value. */
    @JvmStatic
    fun j(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return state.value
    }

    /** stringResource(id) inside the replace group [key]. */
    @JvmStatic
    fun m(composer: Composer, key: Int, id: Int, resourceComposer: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        // The resource is read through resourceComposer, which need not be composer, and it is
        // read before the group closes so the read stays inside group key.
        val text = composeValue(resourceComposer, 0) { stringResource(id) }
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return text
    }

    /** dimensionResource(id) (a Dp value) inside the replace group [key]. */
    @JvmStatic
    fun c(composer: Composer, key: Int, id: Int, resourceComposer: Composer, isNode: Boolean): Float {
        composer.startReplaceGroup(key)
        // .value unwraps the Dp to its raw float, so a 16.dp dimension returns 16f.
        val value = composeValue(resourceComposer, 0) { dimensionResource(id) }.value
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return value
    }

    /** The landscape branch of the orientation checks: marks the state true. */
    @JvmStatic
    fun v(composer: Composer, state: MutableState<Any?>) {
        // composer is not used, and the state becomes true whatever its previous value.
        state.value = true
    }

    /** WorkInfo.State.isFinished: SUCCEEDED, FAILED or CANCELLED. */
    @JvmStatic
    fun b(state: WorkInfo.State): Boolean = state.isFinished
}
