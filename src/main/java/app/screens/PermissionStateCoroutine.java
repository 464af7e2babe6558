/*
 * A two-argument suspend lambda that checks a Boolean state when run. If the state reads false, it
 * hands a RecycleBinSizeCollector, built from the view model and selected-files state, to D_2.x in
 * its captured scope; if true, it does nothing. create copies the captured fields and ignores the
 * scope it receives, and invoke runs the body at once and returns Unit.
 */
package app.screens;

import app.media2.MainViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must hold a Boolean: invokeSuspend casts and unboxes it, so a null value throws
     * NullPointerException.
     */
    public final androidx.compose.runtime.MutableState grantedState;
    public final CoroutineScope scope;
    public final MainViewModel viewModel;
    public final androidx.compose.runtime.MutableState selectedFiles;

    public PermissionStateCoroutine(androidx.compose.runtime.MutableState stateHolder, CoroutineScope coroutineScope, MainViewModel mainViewModel, androidx.compose.runtime.MutableState stateHolder2, Continuation continuation) {
        super(2, continuation);
        this.grantedState = stateHolder;
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.selectedFiles = stateHolder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument passed in is not stored; the copy keeps the captured scope.
        return new PermissionStateCoroutine(this.grantedState, this.scope, this.viewModel, this.selectedFiles, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionStateCoroutine permissionStateCoroutine = (PermissionStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit is returned in its place.
        permissionStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M2.t_2.H(obj);
        // The collector starts only when the state reads false, so each run with a true value has
        // no effect.
        if (!((Boolean) this.grantedState.getValue()).booleanValue()) {
            G4.D_2.x(this.scope, null, 0, new RecycleBinSizeCollector(this.viewModel, this.selectedFiles, null), 3);
        }
        return Unit.INSTANCE;
    }
}
