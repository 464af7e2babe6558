/*
 * Sets MainViewModel's searchText compose state to the captured string in a single step that does
 * not suspend. invoke creates a new instance bound to the given continuation and runs
 * invokeSuspend with Unit. The failure check runs first, so a failed result leaves the text
 * untouched.
 */
package app.media2;

import app.utils.AppComposeUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SetStringLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel repository;
    public final String value;

    public SetStringLambda(MainViewModel repository, String value, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new SetStringLambda(repository, value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetStringLambda lambda = (SetStringLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        // The value is stored as given, with no trimming or validation, so an empty string
        // replaces the current text.
        MutableState searchText = repository.searchText;
        String value = this.value;
        ((MutableState) searchText).setValue(value);
        return Unit.INSTANCE;
    }
}
