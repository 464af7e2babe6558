/*
 * Turns a modifier chain that holds composed elements into plain elements within the given
 * composer, as a static method callable from Java.
 */
package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose UI's ComposedModifierKt.materializeModifier under the name the code calls. */
public final class n_2 {
    private n_2() {
    }

    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
