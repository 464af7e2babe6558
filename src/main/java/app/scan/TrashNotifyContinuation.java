/*
 * Continuation for TrashNotifyWorker.scanTrashItems that holds the loop position, running total
 * and per-item objects that must outlast a suspension, plus the resume point and the resumed
 * value. Resuming stores the value, sets label's top bit and re-enters scanTrashItems with this
 * object and null for each other argument, so this object is the only state handed over.
 */
package app.scan;

import app.cache.stats.CacheEvictor;
import app.item.RecycleBinFile;
import app.ui3.RecycleBin;

import android.content.ContentResolver;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.TrashNotifyWorker;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrashNotifyContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public Iterator iterator;
    public long total;

    public ContentResolver resolver;
    public RecycleBin current;

    public int index;

    public CacheEvictor group;
    public RecycleBinFile entry;

    public final TrashNotifyWorker worker;

    public TrashNotifyContinuation(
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

        return TrashNotifyWorker.scanTrashItems(
                worker,
                null,
                null,
                null,
                null,
                this
        );
    }
}
