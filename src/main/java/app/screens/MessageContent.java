/*
 * Three shared composable bodies, selected by kind. Kind 0 draws the placeholder_file drawable
 * with the description "error", kind 1 shows the error_message string as text, and any other kind
 * draws the ic_cancel drawable with the description "cancel", tinted white. Each body first checks
 * whether it may skip: when the changed flags masked with 11 equal 2 and the composer is skipping,
 * it calls skipToGroupEnd and draws nothing.
 */
package app.screens;

import S.S1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R;

public final class MessageContent implements Function2 {
    public static final MessageContent errorContent = new MessageContent(0);
    public static final MessageContent infoContent = new MessageContent(1);
    public static final MessageContent cancelContent = new MessageContent(2);
    public final int kind;

    public MessageContent(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // For example, flags of 2 give 2 & 11 = 2, so drawing is skipped when the composer
                // allows it. Flags of 3 give 3, so the image is always drawn.
                if ((intValue & 11) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (z || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    S.m0_2.b(M1.a_2.V(R.drawable.placeholder_file, composer), "error", null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // This branch tests the opposite condition but reaches the same outcome: it skips
                // only when the mask gives 2 and the composer is skipping.
                if ((intValue2 & 11) == 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (z && ((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    S1_2.b(L2.H_2.U(R.string.error_message, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 11) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (z || !((androidx.compose.runtime.ComposerImpl) composer3).getSkipping()) {
                    // Unlike the error icon, the cancel icon passes a color from R.color.white,
                    // and its final argument is 4 rather than 12.
                    S.m0_2.b(M1.a_2.V(R.drawable.ic_cancel, composer3), "cancel", null, a.a_2.r(R.color.white, composer3), composer3, 48, 4);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer3).skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
