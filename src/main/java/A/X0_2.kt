/*
 * Adapts a two-argument save function to the saver-scope signature, so a Saver's save step passes
 * the scope and value through unchanged.
 */
package A

import androidx.compose.runtime.saveable.SaverScope

/**
 * The save step of a Saver built from a two-argument function (ComposeViewHelpers.createSaver):
 * runs [save] with the saver scope and the value.
 */
class X0_2(private val save: (Any?, Any?) -> Any?) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? = save(scope, value)
}
