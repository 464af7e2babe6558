/*
 * Provides seven shared Function2 composable bodies that emit no UI. Each one only honours the
 * Compose skip check and then returns Unit. The instances differ only in mode, 0 through 6,
 * assigned once in the static block. The holder classes ButtonLambdas, DialogLambdas and the
 * others wrap these instances in ComposableLambdaWrapper.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmptyComposable implements Function2 {
    public static final EmptyComposable disabledBody;
    public static final EmptyComposable errorBody;
    public static final EmptyComposable focusedBody;
    public static final EmptyComposable hoveredBody;
    public static final EmptyComposable nullBody;
    public static final EmptyComposable pressedBody;
    public static final EmptyComposable selectedBody;
    public final int mode;

    static {
        nullBody = new EmptyComposable(0);
        selectedBody = new EmptyComposable(1);
        pressedBody = new EmptyComposable(2);
        disabledBody = new EmptyComposable(3);
        focusedBody = new EmptyComposable(4);
        hoveredBody = new EmptyComposable(5);
        errorBody = new EmptyComposable(6);
    }

    public EmptyComposable(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case label, default included, falls into the same block, so mode never changes
        // what invoke does.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Masking with 0xb keeps bits 0, 1 and 3. A result of 2 (for example from flags 2
                // or 6) marks the group as skippable, and only if the composer is also skipping
                // does it jump to the group end. Flags 3 give 3, so no skip happens.
                if ((flags & 0xb) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
