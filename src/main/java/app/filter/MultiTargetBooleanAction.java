/*
 * Function1 form of the same selection dispatch. It accepts a Boolean and forwards the captured
 * option index, selection state, labels and Context to one of three onOptionSelected helpers. The
 * kind field picks the helper: 0 goes to UiHelpers, 1 to UiHelper, and anything else to
 * ComposeViewHelpers.
 */
package app.filter;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui2.UiHelper;
import androidx.compose.runtime.MutableState;
import app.ui.UiHelpers;
import app.util.ComposeViewHelpers;

public final class MultiTargetBooleanAction implements Function1 {
    public final int kind;
    public final Context context;
    public final int index;
    public final MutableState selection;
    public final String[] target;

    public MultiTargetBooleanAction(int index, MutableState mutableGeneral, String[] labels, Context context, int kind) {
        this.kind = kind;
        this.index = index;
        this.selection = mutableGeneral;
        this.target = labels;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MutableState state = selection;
        // The argument's value never reaches the helpers, so true and false lead to the same call.
        // A non-Boolean argument fails the cast with ClassCastException, and null fails the
        // unboxing with NullPointerException.
        switch (i) {
            case 0:
                ((Boolean) obj).booleanValue();
                UiHelpers.onOptionSelected(index, state, target, context);
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                UiHelper.onOptionSelected(index, state, target, context);
                return Unit.INSTANCE;
            // As in the other branches, any kind outside 0 and 1 ends here, after the same Boolean
            // cast.
            default:
                ((Boolean) obj).booleanValue();
                ComposeViewHelpers.onOptionSelected(index, state, target, context);
                return Unit.INSTANCE;
        }
    }
}
