package app.media2;

import app.utils.AppComposeUtils;

import W.BooleanState;
import W.StateHolder;

import n4.ContinuationImpl;

import l4.Continuation2;

import v4.Function2;

import h4.Unit;

/**
 * Writes value into repository.searchText from a coroutine.
 */
public final class SetStringLambda extends ContinuationImpl implements Function2 {
    public final MainViewModel repository;
    public final String value;

    public SetStringLambda(MainViewModel repository, String value, Continuation2 continuation) {
        this.repository = repository;
        this.value = value;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object input, Continuation2 continuation) {
        // The input is ignored; the new instance reuses the captured repository and value.
        return new SetStringLambda(repository, value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke always returns Unit and discards the result of invokeSuspend, so callers never
        // see a suspension.
        SetStringLambda lambda = (SetStringLambda) create((G4.CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        StateHolder searchText = repository.searchText;
        String value = this.value;
        ((BooleanState) searchText).setValue(value);
        return Unit.INSTANCE;
    }
}
