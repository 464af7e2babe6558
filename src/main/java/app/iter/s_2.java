/*
 * Suspended state for a call to f.collect: invokeSuspend stores the resume value in c, sets the
 * sign bit of label d, and calls f.collect again with a null argument and this continuation.
 */
package app.iter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class s_2 extends ContinuationImpl {
    public Object c;
    public int d;
    public r g;
    public i_2 i;
    public final r f;

    public s_2(r flow, Continuation continuation) {
        super(continuation);
        this.f = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.c = obj;
        // The sign bit marks this as a resumed call.
        this.d |= Integer.MIN_VALUE;
        return this.f.collect(null, this);
    }
}
