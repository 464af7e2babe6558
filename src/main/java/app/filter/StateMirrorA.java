package app.filter;

import continuations.Continuation2;
import core.Pair;
import core.Unit;
import coroutines.ContinuationImpl;
import functions.Function2;
import app.media2.SelectionLimitType;
import app.utils.AppComposeUtils;
import runtime.AdViewHolder;
import runtime.StateHolder;
import scopes.CoroutineScope;

/**
 * Coroutine block that copies the second value of the source pair into one of two states. The
 * first value's limit type decides which state.
 */
public final class StateMirrorA extends ContinuationImpl implements Function2 {
    public final StateHolder countState;
    public final StateHolder sizeState;
    public final StateHolder source;

    public StateMirrorA(StateHolder mutableGeneral, StateHolder mutableGeneral2, StateHolder mutableGeneral3, Continuation2 continuation2) {
        super(2, continuation2);
        this.countState = mutableGeneral;
        this.sizeState = mutableGeneral2;
        this.source = mutableGeneral3;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new StateMirrorA(countState, this.sizeState, this.source, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateMirrorA mirror = (StateMirrorA) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        mirror.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, before any state is read or written.
        AppComposeUtils.throwOnFailure(obj);
        AdViewHolder holder = source;
        // Routing follows the ordinal. Ordinal 0 writes countState, and every other ordinal writes
        // sizeState. Reordering SelectionLimitType or adding constants changes the target.
        switch (((SelectionLimitType) ((Pair) holder.getValue()).first).ordinal()) {
            case 0:
                // The source is read again here rather than reused, so the value written is the
                // one current at this read.
                countState.setValue(((Pair) holder.getValue()).second);
                break;
            default:
                sizeState.setValue(((Pair) holder.getValue()).second);
                break;
        }
        return Unit.INSTANCE;
    }
}
