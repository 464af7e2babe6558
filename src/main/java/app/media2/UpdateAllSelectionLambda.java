/*
 * Selects or clears the entries of one MainClass group and then recomputes whether every group in
 * items is flagged. Selecting marks all entries but the first, flags the group and moves it to the
 * end of the selection list. Clearing unmarks every entry, unflags the group and drops it from the
 * list. The delete summary is refreshed through MediaUtils.updateDeleteSummary after every clear,
 * and after a select only when items is non-empty. isAllItemsSelected ends true exactly when every
 * group in items has selectedGroup set.
 */
package app.media2;

import app.media.MediaUtils;

import app.item.AllFileDetailsData;
import app.item.MainClass;

import app.utils.AppComposeUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UpdateAllSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean selectAll;
    public final List items;
    public final MainClass group;
    public final SnapshotStateList selection;
    public final Context context;
    public final MainViewModel viewModel;

    public UpdateAllSelectionLambda(boolean selectAll, List items, MainClass group, SnapshotStateList selection, Context context, MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.selectAll = selectAll;
        this.items = items;
        this.group = group;
        this.selection = selection;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        MainViewModel viewModel = this.viewModel;
        return new UpdateAllSelectionLambda(selectAll, items, group, selection, context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateAllSelectionLambda lambda = (UpdateAllSelectionLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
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
        SnapshotStateList selection = this.selection;
        MainClass group = this.group;
        if (selectAll) {
            // Nothing changes when items is empty, not even the summary; a group with a single
            // entry is left unmarked but still triggers a summary refresh.
            if (!items.isEmpty()) {
                if (group.list.size() > 1) {
                    // Select every entry except the first one of the group
                    List list = group.list;
                    // subList(1, size) skips index 0, so a group of 4 marks entries 1 to 3, and
                    // entry 0 is explicitly cleared even if it was selected before.
                    Iterator iterator = list.subList(1, list.size()).iterator();
                    while (iterator.hasNext()) {
                        ((AllFileDetailsData) iterator.next()).selected.setValue(Boolean.TRUE);
                    }
                    ((AllFileDetailsData) group.list.get(0)).selected.setValue(Boolean.FALSE);
                    MutableState selectedGroupState = group.selectedGroup;
                    Boolean b = Boolean.TRUE;
                    ((MutableState) selectedGroupState).setValue(b);
                    try {
                        // Removing before adding moves an already listed group to the end instead
                        // of listing it twice. An exception here is printed and skipped, so the
                        // summary still updates.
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
            // Unmarking is skipped when the selection list is empty, yet the summary below is
            // refreshed on every clear.
            if (!selection.isEmpty()) {
                Iterator iterator = group.list.iterator();
                while (iterator.hasNext()) {
                    ((AllFileDetailsData) iterator.next()).selected.setValue(Boolean.FALSE);
                }
                MutableState selectedGroupState = group.selectedGroup;
                Boolean b = Boolean.FALSE;
                ((MutableState) selectedGroupState).setValue(b);
                try {
                    selection.remove(group);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            MediaUtils fileActionHelper = MainViewModel.fileActionHelper;
            MediaUtils.updateDeleteSummary(context, selection);
        }
        // Counts how many groups in items have selectedGroup true; the overflow check fires only
        // if the count wraps past Integer.MAX_VALUE.
        int size = items.size();
        int count;
        if (items.isEmpty()) {
            count = 0;
        } else {
            Iterator iterator = items.iterator();
            count = 0;
            while (iterator.hasNext()) {
                // Count selected groups, failing on integer overflow
                if ((Boolean) ((MutableState) ((MainClass) iterator.next()).selectedGroup).getValue() && ++count < 0) {
                    i4.CollectionUtil.throwCountOverflow();
                    throw null;
                }
            }
        }
        MutableState allItemsSelected = viewModel.isAllItemsSelected;
        // Equal counts give true: 5 groups with 5 flagged gives true, 5 with 4 gives false, and an
        // empty items list compares 0 with 0 and gives true.
        Boolean b = size != count ? false : allSelected;
        ((MutableState) allItemsSelected).setValue(b);
        return Unit.INSTANCE;
    }
}
