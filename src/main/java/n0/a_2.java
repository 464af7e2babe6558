/*
 * Gives Java callers Compose's alpha modifier and a remembered vertical scroll: j remembers a
 * ScrollState in the current composition, and l attaches that same state to a modifier so the
 * scroll position lasts across recompositions.
 */
package n0;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

/** Compose UI's AlphaKt.alpha and Compose foundation's rememberScrollState / verticalScroll under the names the code calls. */
public final class a_2 {
    /**
     * Only static helpers are offered, so no instance is ever made.
     */
    private a_2() {
    }

    /** Modifier.alpha(alpha). */
    public static Modifier a(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }

    /** rememberScrollState() (initial value 0). */
    public static ScrollState j(Composer composer) {
        // Must run during composition with the current composer, because the state is remembered
        // in that composition.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) with the default enabled, fling behaviour and reverse scrolling. */
    public static Modifier l(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
