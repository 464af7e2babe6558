package app.media2;

import app.item.RecycleBinFile;

import app.observable.MutableFlowValue;

import app.utils.AppComposeUtils;

import W.BooleanState;
import W.StateHolder;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import n4.ContinuationImpl;

import l4.Continuation2;

import v4.Function2;

import h4.Unit;

/**
 * Selects or deselects one recycle bin item. It keeps selectedItems, totalSize and the flags
 * derived from them consistent.
 */
public final class ItemSelectionLambda extends ContinuationImpl implements Function2 {
    public final boolean selected;
    public final RecycleBinFile item;
    public final RecycleBinViewModel model;
    public final Context context;

    public ItemSelectionLambda(boolean selected, RecycleBinFile item, RecycleBinViewModel model, Context context, Continuation2 continuation) {
        this.selected = selected;
        this.item = item;
        this.model = model;
        this.context = context;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        RecycleBinViewModel model = this.model;
        Context context = this.context;
        return new ItemSelectionLambda(selected, item, model, context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ItemSelectionLambda lambda = (ItemSelectionLambda) create((G4.CoroutineScope) scope, (Continuation2) completion);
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
            StateHolder selectedState = item.selected;
            Boolean b = Boolean.TRUE;
            ((BooleanState) selectedState).setValue(b);
            // The contains check keeps totalSize from counting an item twice when it is selected
            // again.
            if (!model.selectedItems.contains(item)) {
                model.selectedItems.add(item);
                model.totalSize += item.fileSize;
            }
            int size = model.selectedItems.size();
            Object current = model.itemsLiveData.e;
            // A current value equal to F_2.k is treated as no list, which is counted as empty.
            List list = (List) (current == androidx.lifecycle.F_2.k ? null : current);
            // selectionModeState turns on only when the selected count equals the number of
            // distinct items in the list. For example, 3 selected of [a, b, c] sets it, but 3 of
            // [a, b, c, d] does not.
            if (size == i4.CollectionsUtil.toSet(list == null ? i4.EmptyList.INSTANCE : list).size()) {
                ((BooleanState) model.selectionModeState).setValue(b);
            }
        } else {
            // Any deselection also turns selectionModeState off, even if the item was not
            // selected.
            StateHolder selectedState = item.selected;
            Boolean b = Boolean.FALSE;
            ((BooleanState) selectedState).setValue(b);
            // The size is subtracted only for an item that was counted.
            if (model.selectedItems.contains(item)) {
                model.totalSize -= item.fileSize;
                model.selectedItems.remove(item);
            }
            ((BooleanState) model.selectionModeState).setValue(b);
        }
        MutableFlowValue progressFlow = model.progressFlow;
        // progressFlow follows whether anything remains selected after this change.
        Boolean b = !model.selectedItems.isEmpty();
        progressFlow.getClass();
        progressFlow.update(null, b);
        long totalSize = model.totalSize;
        LinkedHashSet selectedItems = model.selectedItems;
        RecycleBinViewModel.updateSummary(model, totalSize, context, selectedItems);
        return Unit.INSTANCE;
    }
}
