package app.duplicate.actions;

import W.F0_2;
import W.Q0_2;
import W.W_2;

import app.media2.MainViewModel;

import java.util.List;

public final class LoadGridJob extends n4.i_2 implements v4.e_2 {
    public final MainViewModel viewModel;
    public final float minGap;
    public final float spacing;
    public final float padding;
    public final W_2 items;
    public final Q0_2 columnsState;

    public LoadGridJob(MainViewModel viewModel, float minGap, float spacing, float padding, W_2 items, Q0_2 columnsState, l4.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.minGap = minGap;
        this.spacing = spacing;
        this.padding = padding;
        this.items = items;
        this.columnsState = columnsState;
    }

    @Override
    public final l4.c_2 create(Object obj, l4.c_2 continuation) {
        return new LoadGridJob(this.viewModel, this.minGap, this.spacing, this.padding, this.items, this.columnsState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadGridJob) create((G4.B_2) obj, (l4.c_2) obj2)).invokeSuspend(h4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M2.t_2.H(obj);
        // The shared isAudioDeleteRunning flag is reset to false before processing, and the same
        // state is then passed to processItems.
        W_2 running = MainViewModel.isAudioDeleteRunning;
        ((F0_2) running).setValue(Boolean.FALSE);
        // Items and columns are read when the job runs, not when it was created.
        this.viewModel.processItems((List) this.items.getValue(), ((Number) this.columnsState.getValue()).intValue(), this.minGap, this.spacing, this.padding, running);
        return h4.o_2.a;
    }
}
