package app.worker;

import J1.ValueCollector;

import n4.BaseContinuationImpl;

import l4.Continuation2;

/**
 * Frame for ValueCollector.emit. Resuming calls emit again on the same collector, with a null
 * value and this frame.
 */
public final class FlowCollectContinuation extends BaseContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector flow;

    public FlowCollectContinuation(ValueCollector flow, Continuation2 continuation) {
        this.flow = flow;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption so the suspend function continues from its saved state
        label |= 0x80000000;
        return flow.emit(null, this);
    }
}
