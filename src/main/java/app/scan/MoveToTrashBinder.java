/*
 * Stores the MoveToTrashService given at construction and hands back that same object, letting
 * code that holds this binder call the service directly.
 */
package app.scan;

import android.os.Binder;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService;

public final class MoveToTrashBinder extends Binder {
    public final MoveToTrashService service;

    public MoveToTrashBinder(MoveToTrashService s) {
        service = s;
    }

    /** The bound service. */
    public MoveToTrashService getTrashService() {
        return service;
    }
}
