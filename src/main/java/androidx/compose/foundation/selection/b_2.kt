package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Compose foundation's SelectableKt.selectable under the name the code calls. */
object b_2 {
    /** selectable(selected, enabled, role, onClick); enabled is left at its default (true) when bit 1 of [defaults] is set. */
    @JvmStatic fun b(modifier: Modifier, selected: Boolean, role: Role?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.selectable(selected = selected, enabled = defaults and 2 != 0, role = role, onClick = onClick)
}
