/*
 * Wraps an existing continuation so that it runs under a different CoroutineContext. Results
 * passed to resumeWith go straight to the delegate, but getContext reports the supplied context
 * instead of the delegate's own.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements Continuation, n4.d_2 {
    public final CoroutineContext context;
    public final Continuation delegate;

    public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    public final n4.d_2 getCallerFrame() {
        Continuation continuation = this.delegate;
        // The caller frame is exposed only when the delegate itself implements n4.d_2; otherwise
        // null is returned.
        if (continuation instanceof n4.d_2) {
            return (n4.d_2) continuation;
        }
        return null;
    }

    public final CoroutineContext getContext() {
        return this.context;
    }

    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
