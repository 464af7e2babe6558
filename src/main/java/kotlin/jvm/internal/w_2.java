/*
 * A shared mutable object cell; c starts as null, and toString then returns the text null.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.ObjectRef under R8's names: a mutable box captured by lambdas; {@code c} is its element. */
public final class w_2 implements Serializable {
    public Object c;

    @Override
    public String toString() {
        return String.valueOf(c);
    }
}
