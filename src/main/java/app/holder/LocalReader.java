/*
 * Handler that provides only the key k0_2.a and serves it from the current value of owner.c. C is
 * true for that one key, and G fails its check for any other key.
 */
package app.holder;

import E.J_2;
import E.f0;
import E.k0_2;

import W.F0_2;

public final class LocalReader extends M1.a_2 {
    public J_2 owner;

    @Override
    public final boolean C(FunctionHolder functionHolder) {
        // owner must be set before C or G runs. getClass makes a null owner throw at once.
        J_2 current = this.owner;
        current.getClass();
        if (functionHolder == k0_2.a) {
            return true;
        }
        return false;
    }

    @Override
    public final Object G(FunctionHolder functionHolder) {
        J_2 current = this.owner;
        current.getClass();
        if (functionHolder != k0_2.a) {
            F0.a_2.b("Check failed.");
        }
        return (f0) ((F0_2) current.c).getValue();
    }
}
