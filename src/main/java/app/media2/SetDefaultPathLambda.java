/*
 * Writes the captured string into MainViewModel's static searchQuery flow, so every collector of
 * that shared flow sees it. invoke makes a fresh copy with create and runs invokeSuspend once with
 * Unit; a failed result is rethrown before the write.
 */
package app.media2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.utils.AppComposeUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SetDefaultPathLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public SetDefaultPathLambda(String path, Continuation continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetDefaultPathLambda(path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetDefaultPathLambda lambda = (SetDefaultPathLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        MutableStateFlow query = MainViewModel.searchQuery;
        String path = this.path;
        query.getClass();
        // A StateFlow skips emission when the new value equals the current one, so setting the
        // same path again notifies no collector.
        query.setValue(path);
        return Unit.INSTANCE;
    }
}
