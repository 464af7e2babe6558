/*
 * Static pass-through to Switch, with null thumb content and a null interaction source; the
 * caller's masks are forwarded as given.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Compose material3's SwitchKt.Switch under the name the code calls (no thumb content, default interaction source). */
public final class a_2 {
    /**
     * The private constructor prevents instances; only the static method is used.
     */
    private a_2() {
    }

    /** Switch(checked, onCheckedChange, modifier, enabled, colors) with the compiled changed/default masks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed, int defaults) {
        // The two nulls fill the thumbContent and interactionSource positions, which these callers
        // never set themselves.
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed, defaults);
    }
}
