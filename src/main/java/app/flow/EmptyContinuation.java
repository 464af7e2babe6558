/*
 * Shared continuation with an empty coroutine context. Its resumeWith discards whatever it
 * receives, so both values and failures passed to it are dropped.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation instance = new EmptyContinuation();

    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public final void resumeWith(Object obj) {
    }
}
