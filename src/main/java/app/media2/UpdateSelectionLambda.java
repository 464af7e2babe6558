/*
 * Selects or clears every entry of one MainClass group, updates the group's place in the pending
 * list to match, and then recomputes whether every group in selection is flagged. Unlike
 * UpdateAllSelectionLambda, selecting here marks each entry including the first, and only for
 * groups with more than one entry. The delete summary is then rebuilt from pending.
 * isAllItemsSelected is set true exactly when all groups in selection have selectedGroup true.
 */
package app.media2;

import app.media.MediaUtils;

import app.item.AllFileDetailsData;
import app.item.MainClass;
import java.util.ListIterator;

import app.utils.AppComposeUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.Iterator;
import java.util.ListIterator;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UpdateSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean selectAll;
    public final SnapshotStateList selection;
    public final MainClass group;
    public final SnapshotStateList pending;
    public final Context context;
    public final MainViewModel viewModel;

    public UpdateSelectionLambda(boolean selectAll, SnapshotStateList selection, MainClass group, SnapshotStateList pending, Context context, MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.selectAll = selectAll;
        this.selection = selection;
        this.group = group;
        this.pending = pending;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        MainClass group = this.group;
        SnapshotStateList pending = this.pending;
        return new UpdateSelectionLambda(selectAll, selection, group, pending, context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateSelectionLambda lambda = (UpdateSelectionLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean allSelected = true;
        AppComposeUtils.throwIfFailure(result);
        Context context = this.context;
        boolean selectAll = this.selectAll;
        SnapshotStateList selection = this.selection;
        SnapshotStateList pending = this.pending;
        MainClass group = this.group;
        if (selectAll) {
            // The select branch does nothing, summary included, when selection is empty; the guard
            // reads selection while the changes go to pending.
            if (!selection.isEmpty()) {
                // A single-entry group is neither marked nor added to pending, so a group of 1
                // stays unselected, but the summary is still refreshed.
                if (group.list.size() > 1) {
                    Iterator iterator = group.list.iterator();
                    while (iterator.hasNext()) {
                        ((AllFileDetailsData) iterator.next()).selected.setValue(Boolean.TRUE);
                    }
                    MutableState selectedGroupState = group.selectedGroup;
                    Boolean b = Boolean.TRUE;
                    ((MutableState) selectedGroupState).setValue(b);
                    try {
                        // If the group was listed once, remove then add moves it to the end
                        // instead of listing it twice. An exception is printed, and the summary
                        // still runs.
                        pending.remove(group);
                        pending.add(group);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                MediaUtils fileActionHelper = MainViewModel.fileActionHelper;
                MediaUtils.updateDeleteSummary(context, pending);
            }
        } else {
            // The clear branch checks pending rather than selection, and refreshes the summary
            // even when pending is empty.
            if (!pending.isEmpty()) {
                Iterator iterator = group.list.iterator();
                while (iterator.hasNext()) {
                    ((AllFileDetailsData) iterator.next()).selected.setValue(Boolean.FALSE);
                }
                MutableState selectedGroupState = group.selectedGroup;
                Boolean b = Boolean.FALSE;
                ((MutableState) selectedGroupState).setValue(b);
                try {
                    pending.remove(group);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            MediaUtils fileActionHelper = MainViewModel.fileActionHelper;
            MediaUtils.updateDeleteSummary(context, pending);
        }
        // The tally runs over selection, not pending: size is the number of groups there, and
        // count is those whose selectedGroup is true.
        int size = selection.size();
        int count;
        if (!selection.isEmpty()) {
            ListIterator iterator = selection.listIterator();
            count = 0;
            while (true) {
                ListIterator itemIterator = (ListIterator) iterator;
                if (!itemIterator.hasNext()) {
                    break;
                }
                // Count selected groups, failing on integer overflow
                if ((Boolean) ((MutableState) ((MainClass) itemIterator.next()).selectedGroup).getValue() && ++count < 0) {
                    i4.CollectionUtil.throwCountOverflow();
                    throw null;
                }
            }
        } else {
            count = 0;
        }
        MutableState allItemsSelected = viewModel.isAllItemsSelected;
        // For example, 3 groups with 3 flagged gives true and 3 with 2 gives false; an empty
        // selection compares 0 with 0 and gives true.
        Boolean b = size != count ? false : allSelected;
        ((MutableState) allItemsSelected).setValue(b);
        return Unit.INSTANCE;
    }
}
