/*
 * Static pass-through to AnimatedVisibility that forwards the caller's Composer, changed and
 * default masks unchanged, so their bit layout must match the library's parameter order.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Compose animation's AnimatedVisibilityKt.AnimatedVisibility(visible, ...) under the name the code calls. */
public final class b_2 {
    /**
     * The private constructor prevents instances; the class exists only for its static method.
     */
    private b_2() {
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) with the compiled changed/default masks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        // The content must be a composable taking the AnimatedVisibilityScope, because the raw
        // Function3 is passed straight through.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}
