package app.media2;

import app.observable.MutableFlowValue;

import app.ui3.AppPreferences;

import app.utils.AppComposeUtils;

import W.StateHolder;

import android.content.Context;

import java.util.ArrayList;

import n4.ContinuationImpl;

import l4.Continuation2;

import v4.Function2;

import h4.Unit;

/**
 * Publishes a new recycle bin list and resets the selection flags in one step. notify decides
 * whether pending is also cleared.
 */
public final class MediaClearSelectionLambda extends ContinuationImpl implements Function2 {
    public final RecycleBinViewModel model;
    public final ArrayList items;
    public final AppPreferences adapter;
    public final Context context;
    public final boolean notify;
    public final StateHolder pending;

    public MediaClearSelectionLambda(RecycleBinViewModel model, ArrayList items, AppPreferences adapter, Context context, boolean notify, StateHolder pending, Continuation2 continuation) {
        this.model = model;
        this.items = items;
        this.adapter = adapter;
        this.context = context;
        this.notify = notify;
        this.pending = pending;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        Context context = this.context;
        return new MediaClearSelectionLambda(model, items, adapter, context, notify, pending, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MediaClearSelectionLambda lambda = (MediaClearSelectionLambda) create((G4.CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        RecycleBinViewModel model = this.model;
        androidx.lifecycle.G_2 itemsLiveData = model.itemsLiveData;
        ArrayList items = this.items;
        itemsLiveData.e(items);
        MutableFlowValue hasSelection = model.hasSelection;
        // hasSelection follows the new list, so an empty list clears it.
        Boolean b = !items.isEmpty();
        hasSelection.getClass();
        hasSelection.update(null, b);
        Context context = this.context;
        boolean empty = items.isEmpty();
        // The trash-empty flag is taken from the same list just published, so the stored value
        // matches what is shown.
        this.adapter.setTrashEmpty(context, empty);
        Boolean falseValue = Boolean.FALSE;
        MutableFlowValue selectionMode = model.isSelectionMode;
        selectionMode.getClass();
        selectionMode.update(null, falseValue);
        // pending is reset only when notify is true; otherwise its value is left unchanged.
        if (notify) {
            pending.setValue(falseValue);
        }
        // deletingFlow is static, so resetting it affects every RecycleBinViewModel. It is cleared
        // last, after the list and all other flags are set.
        MutableFlowValue deleting = RecycleBinViewModel.deletingFlow;
        deleting.getClass();
        deleting.update(null, falseValue);
        return Unit.INSTANCE;
    }
}
