/*
 * Coroutine body that sets the captured item list on RecycleBinViewModel's itemsLiveData and does
 * nothing else. invoke creates a fresh instance through create and runs invokeSuspend once with
 * Unit, so the assignment happens right away in the calling scope; a failed result is rethrown
 * first.
 */
package app.media2;

import app.utils.AppComposeUtils;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SelectionSubmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleBinViewModel model;
    public final ArrayList items;

    public SelectionSubmitLambda(RecycleBinViewModel model, ArrayList items, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ArrayList items = this.items;
        return new SelectionSubmitLambda(model, items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SelectionSubmitLambda lambda = (SelectionSubmitLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        // LiveData.setValue has to run on the main thread, and the captured list is handed over as
        // the same object.
        model.itemsLiveData.setValue(items);
        return Unit.INSTANCE;
    }
}
