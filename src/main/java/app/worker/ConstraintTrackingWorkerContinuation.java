package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import n4.BaseContinuationImpl;

/**
 * Frame for ConstraintTrackingWorker.b. Resuming stores the result, sets the resume flag and calls
 * b again on worker.
 */
public final class ConstraintTrackingWorkerContinuation extends BaseContinuationImpl {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingWorkerContinuation(ConstraintTrackingWorker worker, BaseContinuationImpl continuation) {
        this.worker = worker;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption so the suspend function continues from its saved state
        label |= 0x80000000;
        // The other arguments are null because this frame is passed in their place.
        return ConstraintTrackingWorker.b(worker, null, null, null, this);
    }
}
