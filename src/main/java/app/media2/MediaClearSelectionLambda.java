/*
 * Publishes a new recycle-bin item list and resets selection-related state on RecycleBinViewModel.
 * The list goes to itemsLiveData and refreshTypeLists. hasSelection and the preferences'
 * trash-empty flag follow whether the list is empty. Then selection mode, the optional pending
 * flag and the shared deletingFlow are all set to false. Everything runs in one step with no
 * suspension, after a failed result is rethrown.
 */
package app.media2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui3.AppPreferences;

import app.utils.AppComposeUtils;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MediaClearSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleBinViewModel model;
    public final ArrayList items;
    public final AppPreferences adapter;
    public final Context context;
    public final boolean notify;
    public final MutableState pending;

    public MediaClearSelectionLambda(RecycleBinViewModel model, ArrayList items, AppPreferences adapter, Context context, boolean notify, MutableState pending, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.items = items;
        this.adapter = adapter;
        this.context = context;
        this.notify = notify;
        this.pending = pending;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        return new MediaClearSelectionLambda(model, items, adapter, context, notify, pending, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MediaClearSelectionLambda lambda = (MediaClearSelectionLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        RecycleBinViewModel model = this.model;
        androidx.lifecycle.MutableLiveData itemsLiveData = model.itemsLiveData;
        ArrayList items = this.items;
        itemsLiveData.setValue(items);
        // The bin screen's per-kind lists follow the published list.
        model.refreshTypeLists(items);
        MutableStateFlow hasSelection = model.hasSelection;
        // hasSelection here means the list is non-empty, not that anything is chosen; an empty
        // list sets it false and marks the trash as empty.
        Boolean b = !items.isEmpty();
        hasSelection.getClass();
        hasSelection.setValue(b);
        Context context = this.context;
        boolean empty = items.isEmpty();
        this.adapter.setTrashEmpty(context, empty);
        Boolean falseValue = Boolean.FALSE;
        MutableStateFlow selectionMode = model.isSelectionMode;
        selectionMode.getClass();
        selectionMode.setValue(falseValue);
        // When notify is false, the pending state is left as it was.
        if (notify) {
            pending.setValue(falseValue);
        }
        // deletingFlow is static, so clearing it is seen through every instance; it is cleared
        // last, after the list and flags are in place.
        MutableStateFlow deleting = RecycleBinViewModel.deletingFlow;
        deleting.getClass();
        deleting.setValue(falseValue);
        return Unit.INSTANCE;
    }
}
