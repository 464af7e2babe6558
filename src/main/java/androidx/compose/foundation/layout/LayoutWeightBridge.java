/*
 * Builds the weight element from Java, where its Kotlin-internal constructor can be called, and
 * returns it typed as a plain Modifier.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * Compose foundation's LayoutWeightElement (Kotlin-internal, public in the bytecode): the element
 * RowScope/ColumnScope.weight adds, built from Java for the Kotlin code that names it.
 */
public final class LayoutWeightBridge {
    private LayoutWeightBridge() {
    }

    /** weight(weight, fill) as a modifier element. */
    public static Modifier create(float weight, boolean fill) {
        // A new element is created on every call, with weight and fill passed as given.
        return new LayoutWeightElement(weight, fill);
    }
}
