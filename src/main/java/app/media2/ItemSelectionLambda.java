/*
 * Applies one recycle-bin item's selection change to the item and to RecycleBinViewModel's shared
 * selection state. Selecting adds the item to selectedItems and its size to totalSize only if it
 * is absent; deselecting reverses both only if it is present, so repeated calls don't
 * double-count. Afterwards progressFlow reports whether anything is selected, and updateSummary
 * receives the new total and set.
 */
package app.media2;

import app.item.RecycleBinFile;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.utils.AppComposeUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ItemSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean selected;
    public final RecycleBinFile item;
    public final RecycleBinViewModel model;
    public final Context context;

    public ItemSelectionLambda(boolean selected, RecycleBinFile item, RecycleBinViewModel model, Context context, Continuation continuation) {
        super(2, continuation);
        this.selected = selected;
        this.item = item;
        this.model = model;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RecycleBinViewModel model = this.model;
        Context context = this.context;
        return new ItemSelectionLambda(selected, item, model, context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ItemSelectionLambda lambda = (ItemSelectionLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        boolean selected = this.selected;
        RecycleBinFile item = this.item;
        RecycleBinViewModel model = this.model;
        if (selected) {
            MutableState selectedState = item.selected;
            Boolean b = Boolean.TRUE;
            ((MutableState) selectedState).setValue(b);
            if (!model.selectedItems.contains(item)) {
                model.selectedItems.add(item);
                // The contains guard keeps totalSize from counting the same item twice.
                model.totalSize += item.getFileSize();
            }
            int size = model.selectedItems.size();
            Object current = model.itemsLiveData.getValue();
            List list = (List) current;
            // Selection mode turns on only when the selected count equals the number of distinct
            // items in the published list, and a null list counts as empty. For example, 3
            // selected of 3 distinct items sets it, while 2 of 3 leaves it unchanged.
            if (size == i4.CollectionsUtil.toSet(list == null ? i4.EmptyList.INSTANCE : list).size()) {
                ((MutableState) model.selectionModeState).setValue(b);
            }
        } else {
            // Any deselection turns selection mode off, whether or not the item was in the set.
            MutableState selectedState = item.selected;
            Boolean b = Boolean.FALSE;
            ((MutableState) selectedState).setValue(b);
            if (model.selectedItems.contains(item)) {
                model.totalSize -= item.getFileSize();
                model.selectedItems.remove(item);
            }
            ((MutableState) model.selectionModeState).setValue(b);
        }
        MutableStateFlow progressFlow = model.progressFlow;
        // This is true whenever at least one item remains selected, so the flow tracks whether the
        // set is empty rather than the change just made.
        Boolean b = !model.selectedItems.isEmpty();
        progressFlow.getClass();
        progressFlow.setValue(b);
        long totalSize = model.totalSize;
        LinkedHashSet selectedItems = model.selectedItems;
        // The summary is rebuilt from the model's current total and set, after both have been
        // updated above.
        RecycleBinViewModel.updateSummary(model, totalSize, context, selectedItems);
        return Unit.INSTANCE;
    }
}
