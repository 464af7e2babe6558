/*
 * Handler bound to a single key, compared by identity in C. G serves whatever is held in value,
 * which starts as null.
 */
package app.holder;

import W.F0_2;
import W.W_2;

public final class StateLocalRef extends M1.a_2 {
    public final FunctionHolder key;
    public final W_2 value = androidx.compose.runtime.d_2.j(null);

    public StateLocalRef(FunctionHolder functionHolder) {
        this.key = functionHolder;
    }

    @Override
    public final boolean C(FunctionHolder functionHolder) {
        return functionHolder == this.key;
    }

    @Override
    public final Object G(FunctionHolder functionHolder) {
        // G expects C to have matched first; a different key fails the check before the value is
        // read.
        if (functionHolder != this.key) {
            F0.a_2.b("Check failed.");
        }
        Object obj = ((F0_2) this.value).getValue();
        // Returns null until something has been stored in value.
        return obj == null ? null : obj;
    }
}
