/*
 * Static forwarder to RowKt.rowMeasurePolicy, which gives a row's measure policy from its
 * horizontal arrangement and vertical alignment.
 */
package E;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose foundation-layout's RowKt.rowMeasurePolicy under the name the code calls. */
public final class W_2 {
    /**
     * The private constructor leaves only the static method to be used.
     */
    private W_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        // composer and changed pass through unaltered, so the policy is remembered in the caller's
        // composition.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
