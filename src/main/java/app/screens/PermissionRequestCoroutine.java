/*
 * A two-argument suspend lambda that, when run, hands a new ResetTrashStateCoroutine to D_2.x in
 * its captured scope, passing along the route callback, both states, the recycle bin view model
 * and the nav controller. create builds a copy from the captured fields and ignores the scope it
 * receives. invoke runs the body at once and always returns Unit.
 */
package app.screens;

import app.media2.RecycleBinViewModel;
import app.settings.ui.AppRouteLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope used in invokeSuspend is captured at construction, not taken from the argument
     * that create receives.
     */
    public final CoroutineScope scope;
    public final RecycleBinViewModel scanner;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.navigation.NavHostController navigator;
    public final AppRouteLambda onDone;
    public final androidx.compose.runtime.MutableState loadingState;

    /**
     * Parameter order differs from field order: callback third, then selection state, loading
     * state and nav controller; create must pass values in this same order.
     */
    public PermissionRequestCoroutine(CoroutineScope coroutineScope, RecycleBinViewModel recycleBinViewModel, AppRouteLambda appRouteLambda, androidx.compose.runtime.MutableState stateHolder, androidx.compose.runtime.MutableState stateHolder2, androidx.navigation.NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.scanner = recycleBinViewModel;
        this.onDone = appRouteLambda;
        this.selectionState = stateHolder;
        this.loadingState = stateHolder2;
        this.navigator = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Swapping the two state arguments here would give the new instance its selection and
        // loading states the wrong way round.
        return new PermissionRequestCoroutine(this.scope, this.scanner, this.onDone, this.selectionState, this.loadingState, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionRequestCoroutine permissionRequestCoroutine = (PermissionRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned in its place.
        permissionRequestCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M2.t_2.H(obj);
        // ResetTrashStateCoroutine takes yet another order: callback, selection state, loading
        // state, view model, then nav controller.
        G4.D_2.x(this.scope, null, 0, new ResetTrashStateCoroutine(this.onDone, this.selectionState, this.loadingState, this.scanner, this.navigator, null), 3);
        return Unit.INSTANCE;
    }
}
