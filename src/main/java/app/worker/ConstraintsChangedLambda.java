/*
 * Coroutine body that takes an EmitResult and only logs a debug line naming the captured ScanItem
 * under ConstraintsTracking.TAG, ignoring the emitted value. invoke creates a fresh instance per
 * call and runs invokeSuspend once with Unit, rethrowing a failed result before logging.
 */
package app.worker;

import app.ui2.ScanItem;

import app.utils.AppComposeUtils;

import app.work.constraints.EmitResult;

import h4.Unit;

import L2.Logger;

import n4.ContinuationImpl;

import l4.Continuation2;

import v4.Function2;

public final class ConstraintsChangedLambda extends ContinuationImpl implements Function2 {
    public final ScanItem processor;

    public ConstraintsChangedLambda(ScanItem processor, Continuation2 continuation) {
        this.processor = processor;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ConstraintsChangedLambda(processor, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ConstraintsChangedLambda lambda = (ConstraintsChangedLambda) create((EmitResult) value, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        String tag = ConstraintsTracking.TAG;
        // The message relies on the ScanItem's toString, so its text depends on that class.
        Logger.get().debug(tag, "Constraints changed for " + processor);
        return Unit.INSTANCE;
    }
}
