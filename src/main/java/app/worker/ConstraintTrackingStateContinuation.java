/*
 * Saved state for resuming a suspended ConstraintTrackingWorker call. invokeSuspend stores the
 * result, sets the top bit of label and passes outerWorker and this object back to
 * ConstraintTrackingWorker.c. outerWorker is fixed at construction, while worker, state, result
 * and label stay writable.
 */
package app.worker;

import L2.WorkerState;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import n4.BaseContinuationImpl;

public final class ConstraintTrackingStateContinuation extends BaseContinuationImpl {
    public ConstraintTrackingWorker worker;
    public WorkerState state;
    public Object result;
    public int label;
    public final ConstraintTrackingWorker outerWorker;

    public ConstraintTrackingStateContinuation(ConstraintTrackingWorker worker, BaseContinuationImpl continuation) {
        outerWorker = worker;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption so the suspend function continues from its saved state
        label |= 0x80000000;
        return ConstraintTrackingWorker.c(outerWorker, this);
    }
}
