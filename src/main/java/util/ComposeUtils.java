/*
 * Gives Java callers text-unit packing and a Spacer as static calls.
 */
package util;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

/** Compose UI's TextUnitKt.pack and Compose foundation-layout's Spacer under the names the code calls. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** The packed TextUnit of [value] in the given unit type (0x1_0000_0000 = sp). */
    public static long packTextUnit(long unitType, float value) {
        // The unit type and the float's bits share one Long, so packing 14f with the sp type
        // yields the same value as 14.sp.
        return TextUnitKt.pack(unitType, value);
    }

    /** Spacer(modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        // Passes 0 as the changed value, so the runtime checks the modifier for changes itself.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
