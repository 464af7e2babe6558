/*
 * Continuation for TrashNotifyWorker.performWork that keeps the resume point and the resumed
 * value. On resume it stores the value, sets label's top bit without clearing the lower bits and
 * calls performWork again with itself.
 */
package app.scan;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.TrashNotifyWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrashNotifyWorkerCoroutine extends ContinuationImpl {

    public Object result;
    public int label;

    public final TrashNotifyWorker worker;

    public TrashNotifyWorkerCoroutine(
            TrashNotifyWorker worker,
            Continuation completion
    ) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        return worker.performWork(this);
    }
}
