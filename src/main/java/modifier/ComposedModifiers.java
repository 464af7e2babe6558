/*
 * Gives Java code static access to Compose's modifier materialization.
 */
package modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose UI's ComposedModifierKt.materializeModifier. */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /**
     * Returns the chain with its composed elements expanded in the given composer.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
