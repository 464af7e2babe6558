/*
 * Forwards a selection event to one of three onOptionSelected helpers when invoked with no
 * arguments. The event carries the option index, the selection MutableState, the labels array and
 * a Context. The kind field picks the helper: 0 goes to UiHelpers, 1 to UiHelper, and anything
 * else to ComposeViewHelpers.
 */
package app.filter;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui2.UiHelper;
import androidx.compose.runtime.MutableState;
import app.ui.UiHelpers;
import app.util.ComposeViewHelpers;

public final class MultiTargetAction implements Function0 {
    public final int kind;
    public final Context context;
    public final int index;
    public final MutableState selection;
    public final String[] target;

    /**
     * Stores the state, the labels array and the context by reference, so the helper later sees
     * the caller's current objects.
     */
    public MultiTargetAction(int index, MutableState mutableGeneral, String[] labels, Context context, int kind) {
        this.kind = kind;
        this.index = index;
        this.selection = mutableGeneral;
        this.target = labels;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState state = selection;
        // Kind 2, or any value other than 0 and 1, routes to ComposeViewHelpers.onOptionSelected
        // with the same four values.
        switch (i) {
            case 0:
                UiHelpers.onOptionSelected(index, state, target, context);
                return Unit.INSTANCE;
            case 1:
                UiHelper.onOptionSelected(index, state, target, context);
                return Unit.INSTANCE;
            default:
                ComposeViewHelpers.onOptionSelected(index, state, target, context);
                return Unit.INSTANCE;
        }
    }
}
