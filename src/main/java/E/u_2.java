/*
 * Static forwarder to ColumnKt.columnMeasurePolicy, which gives a column's measure policy from its
 * vertical arrangement and horizontal alignment.
 */
package E;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose foundation-layout's ColumnKt.columnMeasurePolicy under the name the code calls. */
public final class u_2 {
    private u_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        // composer and changed pass through unaltered, so the policy is remembered in the caller's
        // composition.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
