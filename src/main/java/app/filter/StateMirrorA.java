/*
 * Coroutine body that copies the second value of a source Pair into one of two MutableStates. The
 * target is chosen by the SelectionLimitType held as the Pair's first value. create makes a fresh
 * instance for each continuation, holding the same three states. invoke runs invokeSuspend
 * directly and returns Unit, with no suspension in between.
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

public final class StateMirrorA extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState countState;
    public final MutableState sizeState;
    /**
     * Must hold a Pair whose first element is a SelectionLimitType, or the casts below throw
     * ClassCastException. A null first element makes the ordinal call throw NullPointerException.
     */
    public final MutableState source;

    public StateMirrorA(MutableState mutableGeneral, MutableState mutableGeneral2, MutableState mutableGeneral3, Continuation continuation2) {
        super(2, continuation2);
        this.countState = mutableGeneral;
        this.sizeState = mutableGeneral2;
        this.source = mutableGeneral3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The three states are passed on by reference, so writes from the new instance reach the
        // caller's states.
        return new StateMirrorA(countState, this.sizeState, this.source, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateMirrorA mirror = (StateMirrorA) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mirror.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppComposeUtils.throwOnFailure(obj);
        State holder = source;
        // Ordinal 0 writes to countState; every other ordinal writes to sizeState. For example, a
        // pair holding the ordinal 0 type and 50 sets countState to 50 and leaves sizeState
        // unchanged.
        switch (((SelectionLimitType) ((Pair) holder.getValue()).getFirst()).ordinal()) {
            case 0:
                // source is read again here instead of reusing the earlier read, so the copied
                // value is the one held at the moment of the write.
                countState.setValue(((Pair) holder.getValue()).getSecond());
                break;
            default:
                sizeState.setValue(((Pair) holder.getValue()).getSecond());
                break;
        }
        return Unit.INSTANCE;
    }
}
