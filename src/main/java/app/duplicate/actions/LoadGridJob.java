/*
 * Runs as a suspend block that first resets MainViewModel.isAudioDeleteRunning to false. It then
 * passes the current items list, the current column count, the three layout sizes and that flag to
 * viewModel.processItems. create and invoke build a fresh instance for each run, carrying the same
 * captured values.
 */
package app.duplicate.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.media2.MainViewModel;

import java.util.List;

public final class LoadGridJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final float minGap;
    public final float spacing;
    public final float padding;
    public final MutableState items;
    public final State columnsState;

    public LoadGridJob(MainViewModel viewModel, float minGap, float spacing, float padding, MutableState items, State columnsState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.minGap = minGap;
        this.spacing = spacing;
        this.padding = padding;
        this.items = items;
        this.columnsState = columnsState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadGridJob(this.viewModel, this.minGap, this.spacing, this.padding, this.items, this.columnsState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadGridJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(h4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M2.t_2.H(obj);
        MutableState running = MainViewModel.isAudioDeleteRunning;
        ((MutableState) running).setValue(Boolean.FALSE);
        // items and columnsState are read when the block runs, not when it was built, so changes
        // made in between are seen. items must hold a List and columnsState a Number, or the casts
        // fail.
        this.viewModel.processItems((List) this.items.getValue(), ((Number) this.columnsState.getValue()).intValue(), this.minGap, this.spacing, this.padding, running);
        return h4.o_2.a;
    }
}
