/*
 * Continuation for a suspended MergeCollector.emit call. Resuming stores the outcome in result,
 * sets the sign bit of label, and calls emit again on the owner with a null value and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MergeCollector owner;
    public MergeCollector stage;
    public Object value;

    public EmitContinuation(MergeCollector owner, Continuation continuation) {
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
