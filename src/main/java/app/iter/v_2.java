/*
 * Suspended state for a call to f.collect, with extra Throwable and long fields: invokeSuspend
 * stores the resume value in c, sets the sign bit of label d, and calls f.collect again with null
 * and this.
 */
package app.iter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class v_2 extends ContinuationImpl {
    public Object c;
    public int d;
    public r g;
    public i_2 i;
    public Throwable j;
    public long o;
    public final r f;

    public v_2(r flow, Continuation continuation) {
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
