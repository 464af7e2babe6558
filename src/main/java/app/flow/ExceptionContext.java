/*
 * Pairs a Throwable with a CoroutineContext. Every context operation (get, minusKey, plus and
 * fold) is answered by the wrapped context alone; failure is only stored.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable failure;

    public ExceptionContext(Throwable th, CoroutineContext context) {
        this.failure = th;
        this.context = context;
    }

    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.context.get(key);
    }

    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    /**
     * plus and minusKey return the wrapped context's results, so the context they produce no
     * longer carries failure.
     */
    public final CoroutineContext plus(CoroutineContext other) {
        return this.context.plus(other);
    }

    public final Object fold(Object obj, Function2 function2) {
        return this.context.fold(obj, function2);
    }
}
