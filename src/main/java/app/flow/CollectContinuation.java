/*
 * Holds the saved state of a suspended MergeCollector.collectFlow call. When resumed, it stores
 * the outcome in result, sets the sign bit of label, and calls collectFlow again with itself and a
 * null flow.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MergeCollector owner;
    public MergeCollector stage;
    public Flow flow;

    public CollectContinuation(MergeCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        MergeCollector collector = this.owner;

        return collector.collectFlow((Flow) null, this);
    }
}
