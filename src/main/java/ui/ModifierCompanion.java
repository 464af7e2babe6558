/*
 * Both fields hold the same Modifier.Companion, so either spelling chains from the empty modifier.
 */
package ui;

import androidx.compose.ui.Modifier;

/** Compose UI's Modifier.Companion (the empty modifier), under both spellings the code reads. */
public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;

    private ModifierCompanion() {
    }
}
