/*
 * A shared mutable boolean cell that starts false; lambdas write c and the enclosing code reads
 * the change.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

/** kotlin.jvm.internal.Ref.BooleanRef under R8's names: a mutable boolean captured by lambdas; {@code c} is its element. */
public final class s_2 implements Serializable {
    public boolean c;

    @Override
    public String toString() {
        // Prints as true or false.
        return String.valueOf(c);
    }
}
