/*
 * Runs as a suspend block in a coroutine scope. It starts DuplicateAudiosCoroutine in the captured
 * scope only when enabled is true and visible currently holds false; in any other case it does
 * nothing. create copies the captured values into a new instance tied to a fresh continuation, and
 * invoke calls create and then invokeSuspend, so each run works on its own instance.
 */
package app.duplicate.actions;

import androidx.compose.runtime.MutableState;

import app.media2.MainViewModel;

public final class AutoDismissEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState visible;
    public final MainViewModel viewModel;
    public final MutableState state;

    public AutoDismissEffect(boolean enabled, kotlinx.coroutines.CoroutineScope scope, MutableState visible, MainViewModel viewModel, MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.scope = scope;
        this.visible = visible;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AutoDismissEffect(this.enabled, this.scope, this.visible, this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutoDismissEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(h4.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M2.t_2.H(obj);
        // visible must hold a non-null Boolean, or the cast and unboxing fail. The started
        // coroutine gets viewModel and state, not scope or visible.
        if (this.enabled && !((Boolean) this.visible.getValue()).booleanValue()) {
            G4.D_2.x(this.scope, null, 0, new DuplicateAudiosCoroutine(this.viewModel, this.state, null), 3);
        }
        return h4.o_2.a;
    }
}
