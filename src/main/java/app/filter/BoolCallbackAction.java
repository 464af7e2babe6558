/*
 * Wraps a FilterContentLambda as a no-argument Function0, so the callback can run where an action
 * with no inputs is expected. The kind given at construction decides which Boolean the callback
 * receives.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoolCallbackAction implements Function0 {
    public final FilterContentLambda callback;
    public final int kind;

    public BoolCallbackAction(FilterContentLambda filterContentLambda, int i) {
        this.kind = i;
        this.callback = filterContentLambda;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes false. Any other kind, including negative values, passes true; for
        // example, kind 1 calls callback.invoke(true).
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
