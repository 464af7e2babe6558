/*
 * Lets Kotlin code reach the Compose runtime's changed-flag update through a Java class that only
 * forwards the call.
 */
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime's updateChangedFlags, which Kotlin cannot call (internal) and Java can. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
