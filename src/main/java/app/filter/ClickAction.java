/*
 * Wraps a BoundLambda as a Function0 that calls it with 0 and false when invoked. The kind field
 * picks a branch.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.settings.ui.BoundLambda;

public final class ClickAction implements Function0 {
    public final BoundLambda boundLambda;
    public final int kind;

    public ClickAction(BoundLambda boundLambda, int i) {
        kind = i;
        this.boundLambda = boundLambda;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind pass the same two arguments, 0 and false, so the call made
        // does not depend on kind.
        switch (kind) {
            case 0:
                boundLambda.invoke(0, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                boundLambda.invoke(0, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
