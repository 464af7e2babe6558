package app.media2;

import app.observable.MutableFlowValue;

import app.utils.AppComposeUtils;

import n4.ContinuationImpl;

import l4.Continuation2;

import v4.Function2;

import h4.Unit;

/**
 * Pushes path into MainViewModel.searchQuery. The flow is static, so every MainViewModel sees the
 * change.
 */
public final class SetDefaultPathLambda extends ContinuationImpl implements Function2 {
    public final String path;

    public SetDefaultPathLambda(String path, Continuation2 continuation) {
        this.path = path;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new SetDefaultPathLambda(path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetDefaultPathLambda lambda = (SetDefaultPathLambda) create((G4.CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        MutableFlowValue query = MainViewModel.searchQuery;
        String path = this.path;
        // getClass throws NullPointerException if query is null, before update is reached.
        query.getClass();
        query.update(null, path);
        return Unit.INSTANCE;
    }
}
