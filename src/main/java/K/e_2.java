/*
 * A node class whose flag J starts false and becomes true once h0 is called with coordinates. H0
 * uses that flag, the node's own H flag and the child's attachment to decide whether it can return
 * a rectangle; otherwise it returns null. h builds an A.l action over the child coordinates and
 * bounds provider, runs a d_2 lambda through D_2.j, and returns either the suspended marker or
 * Unit.
 */
package K;

import A.o_2;
import G0.t_2;
import G4.D_2;
import I0.f_2;
import I0.h0_2;
import I0.x_2;
import j0.l;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class e_2 extends l implements M0.a_2, x_2 {
    public o_2 I;
    /**
     * Set only by h0; until then H0 returns null for this node.
     */
    public boolean J;

    /**
     * Returns null unless the node's H and J are both true, the child's M0().H is true and the
     * provider gives a non-null rectangle; otherwise it asks coordinates.G for the child's bounds
     * and passes their a and b, packed into one long, to bounds.e.
     */
    public static final p0.c_2 H0(e_2 node, h0_2 childCoordinates, C0.b_2 boundsProvider) {
        if (node.H && node.J) {
            h0_2 coordinates = f_2.v(node);
            if (!childCoordinates.M0().H) {
                childCoordinates = null;
            }
            if (childCoordinates != null) {
                p0.c_2 bounds = (p0.c_2) boundsProvider.invoke();
                if (bounds != null) {
                    p0.c_2 childBounds = coordinates.G(childCoordinates, false);
                    // Packs the two float coordinates of the child bounds into one long offset.
                    long high = Float.floatToRawIntBits(childBounds.a);
                    // a goes into the high 32 bits and b into the low 32; without the mask a
                    // negative b such as -1.0f (raw bits 0xBF800000) would sign-extend to
                    // 0xFFFFFFFFBF800000 and overwrite the high half.
                    return bounds.e(Float.floatToRawIntBits(childBounds.b) & 0xffffffffL | high << 32);
                }
            }
        }
        return null;
    }

    @Override
    public final Object h(h0_2 childCoordinates, C0.b_2 boundsProvider, SuspendLambda continuation) {
        A.l action = new A.l(this, 4, childCoordinates, boundsProvider);
        Object result = D_2.j(new d_2(this, childCoordinates, boundsProvider, action, null), continuation);
        // The suspended marker is passed straight back so the caller suspends too; any finished
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void h0(t_2 coordinates) {
        this.J = true;
    }

    @Override
    public final boolean w0() {
        return false;
    }
}
