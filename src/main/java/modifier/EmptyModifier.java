/*
 * Holds the empty modifier in a static field for Java callers.
 */
package modifier;

import androidx.compose.ui.Modifier;

/** Compose UI's empty Modifier (Modifier.Companion). */
public final class EmptyModifier {
    /**
     * The same object as ModifierCompanion.INSTANCE.
     */
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
