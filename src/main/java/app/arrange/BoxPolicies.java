/*
 * Static Java entry point to the Box measure policy for a given alignment.
 */
package app.arrange;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose foundation-layout's BoxKt.maybeCachedBoxMeasurePolicy. */
public final class BoxPolicies {
    /**
     * Private, so the class cannot be created and serves only as a holder for the static method.
     */
    private BoxPolicies() {
    }

    /**
     * alignment places each child, and when propagateMinConstraints is true the box's minimum
     * constraints are passed down to its children.
     */
    public static MeasurePolicy create(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
