/*
 * Forwards to BoxKt.maybeCachedBoxMeasurePolicy, which returns a box measure policy for an
 * alignment and reuses a cached one for common alignment and flag pairs.
 */
package E;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose foundation-layout's BoxKt.maybeCachedBoxMeasurePolicy under the name the code calls. */
public final class q_2 {
    private q_2() {
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
