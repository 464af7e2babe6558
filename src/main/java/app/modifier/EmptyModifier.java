/*
 * Exposes Compose's empty Modifier as a static field for Java callers.
 */
package app.modifier;

import androidx.compose.ui.Modifier;

/** Compose UI's empty Modifier (Modifier.Companion). */
public final class EmptyModifier {
    public static final Modifier instance = Modifier.Companion;

    /**
     * The private constructor prevents instances.
     */
    private EmptyModifier() {
    }
}
