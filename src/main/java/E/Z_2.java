/*
 * Applies a row weight to a modifier with fill set to true, so the child fills its whole weighted
 * share of the row's width.
 */
package E;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Compose foundation-layout's RowScopeInstance.weight (fill = true) under the name the code calls. */
public final class Z_2 {
    private Z_2() {
    }

    public static Modifier a(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
