/*
 * Suspended state for a call to g.emit: invokeSuspend stores the resume value in f, sets the sign
 * bit of label i, and calls g.emit again with a null argument and this continuation.
 */
package app.iter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class x_2 extends ContinuationImpl {
    public f_2 c;
    public Object d;
    public Object f;
    public int i;
    public final f_2 g;

    public x_2(f_2 collector, Continuation continuation) {
        super(continuation);
        this.g = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f = obj;
        // The sign bit marks this as a resumed call.
        this.i |= Integer.MIN_VALUE;
        return this.g.emit(null, this);
    }
}
