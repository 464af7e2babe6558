/*
 * Gives Java code the row-child weight modifier, which always fills its share of the row's
 * leftover width.
 */
package layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Compose foundation-layout's RowScopeInstance.weight (fill = true). */
public final class FillModifier {
    private FillModifier() {
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
