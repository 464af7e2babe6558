package app.worker;

import n4.BaseContinuationImpl;

import l4.Continuation2;

/**
 * Frame for ConstraintsTracking.track. Resuming calls track again with null arguments and this
 * frame.
 */
public final class ConstraintsContinuation extends BaseContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption so the suspend function continues from its saved state
        label |= 0x80000000;
        return ConstraintsTracking.track(null, null, this);
    }

    public ConstraintsContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
