/*
 * Coroutine body that copies every entry of the captured map into the main view model's
 * photoSelectionState and then sets the captured state to true. invoke builds a fresh copy through
 * create with the given continuation and runs invokeSuspend once with Unit, so nothing suspends.
 * The first step rethrows a failed result before any state changes.
 */
package app.media2;

import app.utils.AppComposeUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CacheMergeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel repository;
    public final LinkedHashMap map;
    public final MutableState state;

    public CacheMergeLambda(MainViewModel repository, LinkedHashMap map, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.map = map;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LinkedHashMap map = this.map;
        MutableState state = this.state;
        return new CacheMergeLambda(repository, map, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CacheMergeLambda lambda = (CacheMergeLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        // putAll replaces entries with equal keys; the flag is set only after the merge, so
        // anything reacting to it finds the merged entries already in place.
        repository.photoSelectionState.putAll(map);
        Boolean b = Boolean.TRUE;
        ((MutableState) state).setValue(b);
        return Unit.INSTANCE;
    }
}
