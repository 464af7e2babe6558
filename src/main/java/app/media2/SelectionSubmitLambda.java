package app.media2;

import app.utils.AppComposeUtils;

import java.util.ArrayList;

import n4.ContinuationImpl;

import l4.Continuation2;

import v4.Function2;

import h4.Unit;

/**
 * Publishes items to itemsLiveData from a coroutine. Unlike MediaClearSelectionLambda, it leaves
 * selection, trash and deleting flags unchanged.
 */
public final class SelectionSubmitLambda extends ContinuationImpl implements Function2 {
    public final RecycleBinViewModel model;
    public final ArrayList items;

    public SelectionSubmitLambda(RecycleBinViewModel model, ArrayList items, Continuation2 continuation) {
        this.model = model;
        this.items = items;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        ArrayList items = this.items;
        return new SelectionSubmitLambda(model, items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke always returns Unit and discards the result of invokeSuspend, so callers never
        // see a suspension.
        SelectionSubmitLambda lambda = (SelectionSubmitLambda) create((G4.CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        model.itemsLiveData.e(items);
        return Unit.INSTANCE;
    }
}
