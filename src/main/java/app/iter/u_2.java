/*
 * Suspended state for a call to f.emit: invokeSuspend stores the resume value in d, sets the sign
 * bit of label g, and calls f.emit again with a null argument and this continuation.
 */
package app.iter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class u_2 extends ContinuationImpl {
    public C.h_2 c;
    public Object d;
    public int g;
    public final C.h_2 f;

    public u_2(C.h_2 collector, Continuation continuation) {
        super(continuation);
        this.f = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.d = obj;
        // The sign bit marks this as a resumed call.
        this.g |= Integer.MIN_VALUE;
        return this.f.emit(null, this);
    }
}
