package app.media2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Frame for UpdateViewModel.checkForUpdate. Resuming calls it again on source, with null arguments
 * and this frame.
 */
public final class MediaLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateViewModel source;

    public MediaLoadContinuation(UpdateViewModel source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption so the suspend function continues from its saved state
        label |= 0x80000000;
        return source.checkForUpdate(null, null, this);
    }
}
