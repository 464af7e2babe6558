/*
 * Another static holder of the empty modifier for Java code.
 */
package modifier;

import androidx.compose.ui.Modifier;

/** Compose UI's Modifier.Companion (the empty modifier). */
public final class ModifierCompanion {
    /**
     * Identical to EmptyModifier.INSTANCE; either one can start a modifier chain.
     */
    public static final Modifier INSTANCE = Modifier.Companion;

    private ModifierCompanion() {
    }
}
