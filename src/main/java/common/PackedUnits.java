/*
 * Gives Kotlin code the sp size as the long that a TextUnit compiles to.
 */
package common;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose's TextUnit in its compiled form, the packed long that compiled-shape code passes around
 * (Kotlin cannot read a TextUnit's packed value).
 */
public final class PackedUnits {
    /**
     * The private constructor keeps the class static-only.
     */
    private PackedUnits() {
    }

    /** The packed value of {@code value.sp}. */
    public static long sp(int value) {
        // From Java, the Int.sp extension returns the TextUnit's packed long directly.
        return TextUnitKt.getSp(value);
    }
}
