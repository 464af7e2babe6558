/*
 * Gives Java callers the empty Modifier as a constant, and the class cannot be instantiated.
 */
package ui;

import androidx.compose.ui.Modifier;

/** Compose UI's empty Modifier (Modifier.Companion). */
public final class ModifierBase {
    public static final Modifier EMPTY = Modifier.Companion;

    private ModifierBase() {
    }
}
