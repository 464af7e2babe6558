/*
 * A shared mutable int cell that starts at 0; lambdas update c, and the enclosing code sees each
 * update.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.IntRef under R8's names: a mutable int captured by lambdas; {@code c} is its element. */
public final class u_2 implements Serializable {
    public int c;

    @Override
    public String toString() {
        return String.valueOf(c);
    }
}
