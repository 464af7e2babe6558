package app.media2;

import app.utils.AppComposeUtils;

import W.BooleanState;
import W.StateHolder;

import java.util.LinkedHashMap;

import n4.ContinuationImpl;

import l4.Continuation2;

import v4.Function2;

import h4.Unit;

/**
 * Merges the prepared map into photoSelectionState, then sets state to true.
 */
public final class CacheMergeLambda extends ContinuationImpl implements Function2 {
    public final MainViewModel repository;
    public final LinkedHashMap map;
    public final StateHolder state;

    public CacheMergeLambda(MainViewModel repository, LinkedHashMap map, StateHolder state, Continuation2 continuation) {
        this.repository = repository;
        this.map = map;
        this.state = state;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        LinkedHashMap map = this.map;
        StateHolder state = this.state;
        return new CacheMergeLambda(repository, map, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CacheMergeLambda lambda = (CacheMergeLambda) create((G4.CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        // putAll overwrites entries with equal keys, so values from map win over existing ones.
        repository.photoSelectionState.putAll(map);
        // state is set only after the merge, so anything reacting to it sees the merged entries.
        Boolean b = Boolean.TRUE;
        ((BooleanState) state).setValue(b);
        return Unit.INSTANCE;
    }
}
