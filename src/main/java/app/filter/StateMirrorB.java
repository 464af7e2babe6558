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

public final class StateMirrorB extends ContinuationImpl implements Function2 {
    public final StateHolder countState;
    public final StateHolder sizeState;
    public final StateHolder source;

    public StateMirrorB(StateHolder mutableGeneral, StateHolder mutableGeneral2, StateHolder mutableGeneral3, Continuation2 continuation2) {
        super(2, continuation2);
        this.countState = mutableGeneral;
        this.sizeState = mutableGeneral2;
        this.source = mutableGeneral3;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new StateMirrorB(countState, this.sizeState, this.source, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateMirrorB mirror = (StateMirrorB) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        mirror.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppComposeUtils.throwOnFailure(obj);
        AdViewHolder holder = source;
        switch (((SelectionLimitType) ((Pair) holder.getValue()).first).ordinal()) {
            case 0:
                countState.setValue(((Pair) holder.getValue()).second);
                break;
            default:
                sizeState.setValue(((Pair) holder.getValue()).second);
                break;
        }
        return Unit.INSTANCE;
    }
}
