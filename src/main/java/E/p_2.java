/*
 * Holds the Spacer measure policy, which it fetches once by reflection from the library object's
 * INSTANCE field when the class loads.
 */
package E;

import androidx.compose.ui.layout.MeasurePolicy;
import java.lang.reflect.Field;

/** Compose foundation-layout's Spacer measure policy (the file-private SpacerMeasurePolicy object). */
public final class p_2 {
    public static final MeasurePolicy c = spacerMeasurePolicy();

    private p_2() {
    }

    private static MeasurePolicy spacerMeasurePolicy() {
        try {
            Field instance = Class.forName("androidx.compose.foundation.layout.SpacerMeasurePolicy").getField("INSTANCE");
            // setAccessible lets the read succeed even when the declaring class is not public.
            instance.setAccessible(true);
            return (MeasurePolicy) instance.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or field becomes an IllegalStateException, so p_2's class
            // initialization fails.
            throw new IllegalStateException(e);
        }
    }
}
