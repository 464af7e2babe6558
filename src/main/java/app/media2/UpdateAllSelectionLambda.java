package app.media2;

import A.MediaUtils;

import app.item.AllFileDetailsData;
import app.item.MainClass;

import app.utils.AppComposeUtils;

import W.BooleanState;
import W.StateHolder;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import h0.ItemList;

import n4.ContinuationImpl;

import l4.Continuation2;

import v4.Function2;

import h4.Unit;

/**
 * Selects or clears one group within a list of groups, refreshes the delete summary, then
 * recomputes isAllItemsSelected across items.
 */
public final class UpdateAllSelectionLambda extends ContinuationImpl implements Function2 {
    public final boolean selectAll;
    public final List items;
    public final MainClass group;
    public final ItemList selection;
    public final Context context;
    public final MainViewModel viewModel;

    public UpdateAllSelectionLambda(boolean selectAll, List items, MainClass group, ItemList selection, Context context, MainViewModel viewModel, Continuation2 continuation) {
        this.selectAll = selectAll;
        this.items = items;
        this.group = group;
        this.selection = selection;
        this.context = context;
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        Context context = this.context;
        MainViewModel viewModel = this.viewModel;
        return new UpdateAllSelectionLambda(selectAll, items, group, selection, context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateAllSelectionLambda lambda = (UpdateAllSelectionLambda) create((G4.CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean allSelected = true;
        AppComposeUtils.throwIfFailure(result);
        boolean selectAll = this.selectAll;
        Context context = this.context;
        List items = this.items;
        ItemList selection = this.selection;
        MainClass group = this.group;
        // Selecting needs a non-empty items list. A group with a single entry gets no selection
        // change, but the summary is still refreshed.
        if (selectAll) {
            if (!items.isEmpty()) {
                // For example, a group of 4 ends with entries 2 to 4 selected and entry 1 cleared,
                // and the group flag set.
                if (group.list.size() > 1) {
                    // Select every entry except the first one of the group
                    List list = group.list;
                    Iterator iterator = list.subList(1, list.size()).iterator();
                    while (iterator.hasNext()) {
                        ((AllFileDetailsData) iterator.next()).selected.setValue(Boolean.TRUE);
                    }
                    ((AllFileDetailsData) group.list.get(0)).selected.setValue(Boolean.FALSE);
                    StateHolder selectedGroupState = group.selectedGroup;
                    Boolean b = Boolean.TRUE;
                    ((BooleanState) selectedGroupState).setValue(b);
                    try {
                        // Removing before adding keeps the group from being listed twice.
                        // Exceptions from either call are printed and ignored.
                        selection.remove(group);
                        selection.add(group);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                MediaUtils fileActionHelper = MainViewModel.fileActionHelper;
                MediaUtils.updateDeleteSummary(context, selection);
            }
        } else {
            // Clearing happens only when selection is non-empty, but the summary is refreshed
            // either way.
            if (!selection.isEmpty()) {
                Iterator iterator = group.list.iterator();
                while (iterator.hasNext()) {
                    ((AllFileDetailsData) iterator.next()).selected.setValue(Boolean.FALSE);
                }
                StateHolder selectedGroupState = group.selectedGroup;
                Boolean b = Boolean.FALSE;
                ((BooleanState) selectedGroupState).setValue(b);
                try {
                    selection.remove(group);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            MediaUtils fileActionHelper = MainViewModel.fileActionHelper;
            MediaUtils.updateDeleteSummary(context, selection);
        }
        // isAllItemsSelected is true only when every group in items has selectedGroup set, and an
        // empty items list counts as all selected. For example, 3 groups with 3 selected gives
        // true; 3 groups with 2 selected gives false.
        int size = items.size();
        int count;
        if (items.isEmpty()) {
            count = 0;
        } else {
            Iterator iterator = items.iterator();
            count = 0;
            while (iterator.hasNext()) {
                // Count selected groups, failing on integer overflow
                if ((Boolean) ((BooleanState) ((MainClass) iterator.next()).selectedGroup).getValue() && ++count < 0) {
                    i4.CollectionUtil.throwCountOverflow();
                    throw null;
                }
            }
        }
        StateHolder allItemsSelected = viewModel.isAllItemsSelected;
        Boolean b = size != count ? false : allSelected;
        ((BooleanState) allItemsSelected).setValue(b);
        return Unit.INSTANCE;
    }
}
