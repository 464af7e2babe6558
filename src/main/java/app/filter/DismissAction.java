/*
 * Wraps a ScanCompletionHandler as a Function0 that calls it with false when invoked. The kind
 * field picks a branch.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.duplicate.actions.ScanCompletionHandler;

public final class DismissAction implements Function0 {
    public final ScanCompletionHandler handler;
    public final int kind;

    public DismissAction(ScanCompletionHandler scanCompletionHandler, int i) {
        this.kind = i;
        this.handler = scanCompletionHandler;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and all other kinds both pass Boolean.valueOf(false), so the handler always
        // receives false whatever kind was given.
        switch (this.kind) {
            case 0:
                this.handler.invoke(Boolean.valueOf(false));
                return Unit.INSTANCE;
            default:
                this.handler.invoke(Boolean.valueOf(false));
                return Unit.INSTANCE;
        }
    }
}
