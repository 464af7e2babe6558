/*
 * Holds one shared semantics block that marks a layout as a selectable group.
 */
package L

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/** Semantics blocks that capture nothing: c marks a selectable group (SelectableGroupKt.selectableGroup). */
object a_2 {
    /**
     * The block captures nothing, so every caller reuses this one instance.
     */
    @JvmField
    val c: SemanticsPropertyReceiver.() -> Unit = { selectableGroup() }
}
