package app.screens;

import S.S1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the output: 0 draws the error icon, 1 draws a text, and any other value draws the
 * cancel icon.
 */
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
                W.k_2 composer = (W.k_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Same skip rule as the other cases: R() replaces drawing only for masked flags of
                // 2 with B() true.
                if ((intValue & 11) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (z || !((W.n_2) composer).B()) {
                    S.m0_2.b(M1.a_2.V(2131230910, composer), "error", null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                ((W.n_2) composer).R();
                return Unit.INSTANCE;
            case 1:
                W.k_2 composer2 = (W.k_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Case 1 writes the skip test in inverted form, but it gives the same outcome as
                // the other cases.
                if ((intValue2 & 11) == 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (z && ((W.n_2) composer2).B()) {
                    ((W.n_2) composer2).R();
                    return Unit.INSTANCE;
                } else {
                    S1_2.b(L2.H_2.U(2131886485, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
            default:
                W.k_2 composer3 = (W.k_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 11) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (z || !((W.n_2) composer3).B()) {
                    // Only the cancel icon passes a resource-derived fourth argument; the error
                    // icon passes 0L.
                    S.m0_2.b(M1.a_2.V(2131230946, composer3), "cancel", null, a.a_2.r(2131100439, composer3), composer3, 48, 4);
                    return Unit.INSTANCE;
                }
                ((W.n_2) composer3).R();
                return Unit.INSTANCE;
        }
    }
}
