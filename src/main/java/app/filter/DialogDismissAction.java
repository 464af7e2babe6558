/*
 * Wraps a TrashActionLambda as a Function0 that calls it with a fixed Boolean when invoked. The
 * kind set at construction picks that Boolean.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.screens.TrashActionLambda;

public final class DialogDismissAction implements Function0 {
    public final TrashActionLambda action;
    public final int kind;

    public DialogDismissAction(TrashActionLambda trashActionLambda, int i) {
        this.kind = i;
        this.action = trashActionLambda;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pass false. Any other kind passes true; for example, kind 2 calls
        // action.invoke(true).
        switch (this.kind) {
            case 0:
                this.action.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.action.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
