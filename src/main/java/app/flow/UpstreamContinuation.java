/*
 * Continuation for a suspended ForwardingCollector.emit call. Resuming records the outcome in
 * result, sets label's sign bit, and calls emit again on the owner with a null value.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpstreamContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector owner;

    public UpstreamContinuation(ForwardingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.owner.emit(null, this);
        return emit;
    }
}
