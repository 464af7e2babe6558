/*
 * Coroutine body that takes a source Pair and writes its second value into either a count state or
 * a size state. The SelectionLimitType in the first value decides the target. create builds a new
 * instance for each continuation around the same three states. invoke calls invokeSuspend at once
 * and returns Unit.
 */
package app.filter;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.media2.SelectionLimitType;
import app.utils.AppComposeUtils;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class StateMirrorB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState countState;
    public final MutableState sizeState;
    /**
     * Its value must be a Pair with a SelectionLimitType first. Any other type fails a cast with
     * ClassCastException, and a null first element fails the ordinal call with
     * NullPointerException.
     */
    public final MutableState source;

    public StateMirrorB(MutableState mutableGeneral, MutableState mutableGeneral2, MutableState mutableGeneral3, Continuation continuation2) {
        super(2, continuation2);
        this.countState = mutableGeneral;
        this.sizeState = mutableGeneral2;
        this.source = mutableGeneral3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The states are carried over by reference, so the new instance writes to the caller's own
        // states.
        return new StateMirrorB(countState, this.sizeState, this.source, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateMirrorB mirror = (StateMirrorB) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mirror.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppComposeUtils.throwOnFailure(obj);
        State holder = source;
        // Only ordinal 0 targets countState; any other ordinal targets sizeState. For example, a
        // pair holding a type with ordinal 1 and 20 sets sizeState to 20.
        switch (((SelectionLimitType) ((Pair) holder.getValue()).getFirst()).ordinal()) {
            case 0:
                // The value is fetched from source again rather than reusing the Pair that was
                // switched on.
                countState.setValue(((Pair) holder.getValue()).getSecond());
                break;
            default:
                sizeState.setValue(((Pair) holder.getValue()).getSecond());
                break;
        }
        return Unit.INSTANCE;
    }
}
