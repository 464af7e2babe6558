/*
 * Runs as a two-argument suspend lambda whose receiver is a CoroutineScope. create copies the
 * captured node, child coordinates, bounds provider and action into a fresh instance and stores
 * the scope in c. invoke calls create and then runs invokeSuspend on the new instance.
 * invokeSuspend hands two new lambdas, b_2 and c_2, to D_2.x with that same scope; b_2 gets the
 * node, coordinates and provider, and c_2 gets the node and action.
 */
package K;

import A.l;
import G4.D_2;
import I0.h0_2;
import M2.t_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class d_2 extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend casts it back, so it must be set
     * before the body runs.
     */
    public Object c;
    public final e_2 d;
    public final h0_2 f;
    public final C0.b_2 g;
    public final l i;

    public d_2(e_2 node, h0_2 childCoordinates, C0.b_2 boundsProvider, l action, Continuation continuation) {
        super(2, continuation);
        this.d = node;
        this.f = childCoordinates;
        this.g = boundsProvider;
        this.i = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        C0.b_2 g = this.g;
        l i = this.i;
        h0_2 f = this.f;
        d_2 lambda = new d_2(this.d, f, g, i, continuation);
        // Stored on the new instance rather than this one, because invoke runs the body on the
        // object that create returns.
        lambda.c = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((d_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t_2.H(obj);
        CoroutineScope scope = (CoroutineScope) this.c;
        h0_2 f = this.f;
        C0.b_2 g = this.g;
        e_2 node = this.d;
        // The result of this first D_2.x call is dropped; only the second call's result is
        // returned.
        D_2.x(scope, null, 0, new b_2(node, f, g, null), 3);
        l i = this.i;
        return D_2.x(scope, null, 0, new c_2(node, i, null), 3);
    }
}
