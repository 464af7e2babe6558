package app.duplicate.actions;

import W.W_2;

import app.media2.MainViewModel;

public final class AutoDismissEffect extends n4.i_2 implements v4.e_2 {
    public final boolean enabled;
    public final G4.B_2 scope;
    public final W_2 visible;
    public final MainViewModel viewModel;
    public final W_2 state;

    public AutoDismissEffect(boolean enabled, G4.B_2 scope, W_2 visible, MainViewModel viewModel, W_2 state, l4.c_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.scope = scope;
        this.visible = visible;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final l4.c_2 create(Object obj, l4.c_2 continuation) {
        return new AutoDismissEffect(this.enabled, this.scope, this.visible, this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutoDismissEffect) create((G4.B_2) obj, (l4.c_2) obj2)).invokeSuspend(h4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M2.t_2.H(obj);
        // Starts DuplicateAudiosCoroutine only when enabled and visible is false; in every other
        // case the effect does nothing.
        if (this.enabled && !((Boolean) this.visible.getValue()).booleanValue()) {
            // The coroutine is launched in scope rather than awaited, so this body returns without
            // waiting for it.
            G4.D_2.x(this.scope, null, 0, new DuplicateAudiosCoroutine(this.viewModel, this.state, null), 3);
        }
        return h4.o_2.a;
    }
}
