/*
 * Suspended state for a call to g.emit: invokeSuspend stores the resume value in d, sets the sign
 * bit of label f, and calls g.emit again with a null argument and this continuation.
 */
package app.iter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class z_2 extends ContinuationImpl {
    public C.h_2 c;
    public Object d;
    public int f;
    public Object i;
    public final C.h_2 g;

    public z_2(C.h_2 collector, Continuation continuation) {
        super(continuation);
        this.g = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.d = obj;
        // The sign bit marks this as a resumed call.
        this.f |= Integer.MIN_VALUE;
        return this.g.emit(null, this);
    }
}
