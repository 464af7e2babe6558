/*
 * Builds the vertical alignment element from Java, where its Kotlin-internal constructor can be
 * called, and returns it as a Modifier.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Compose foundation's VerticalAlignElement (Kotlin-internal, public in the bytecode): the element
 * RowScope.align(alignment) adds, built from Java for the Kotlin code that names it.
 */
public final class VerticalAlignBridge {
    private VerticalAlignBridge() {
    }

    /** align(alignment) of a row child as a modifier element. */
    public static Modifier create(Alignment.Vertical alignment) {
        // Any Alignment.Vertical is accepted here; the Kotlin wrapper always passes
        // CenterVertically.
        return new VerticalAlignElement(alignment);
    }
}
