/*
 * Exposes the library's modifier local that holds the window insets already consumed by outer
 * modifiers; it is read once, when the class loads.
 */
package E;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

/** Compose foundation-layout's ModifierLocalConsumedWindowInsets under the name the code reads. */
public final class k0_2 {
    public static final ProvidableModifierLocal<WindowInsets> a = WindowInsetsPaddingKt.getModifierLocalConsumedWindowInsets();

    private k0_2() {
    }
}
