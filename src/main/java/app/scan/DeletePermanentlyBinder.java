/*
 * Keeps the DeletePermanentlyService passed to its constructor and returns that same object from
 * getService, so whoever holds this binder reaches the service directly.
 */
package app.scan;

import android.os.Binder;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.DeletePermanentlyService;

public final class DeletePermanentlyBinder extends DeletePermanentlyService.MyBinder {

    public final DeletePermanentlyService service;

    public DeletePermanentlyBinder(DeletePermanentlyService s) {
        this.service = s;
    }

    @Override
    public DeletePermanentlyService getService() {
        return service;
    }
}
