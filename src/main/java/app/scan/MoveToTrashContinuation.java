/*
 * Continuation for MoveToTrashService.markFirstTimeCleaned that keeps the locals that call needs
 * across suspensions, along with the resume point and the resumed value. Resuming stores the
 * value, sets label's top bit and calls markFirstTimeCleaned again with this object and null, zero
 * or false for every other argument.
 */
package app.scan;

import app.ui3.AppPreferences;

import android.content.Context;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MoveToTrashContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public AppPreferences preferences;
    public Context context;
    public boolean started;

    public final MoveToTrashService service;

    public MoveToTrashContinuation(
            MoveToTrashService service,
            Continuation completion
    ) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        return MoveToTrashService.markFirstTimeCleaned(
                service,
                null,
                0L,
                false,
                null,
                null,
                this
        );
    }
}
