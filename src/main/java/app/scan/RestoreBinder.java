/*
 * Returns from getService the RestoreService it was built with, giving code that holds this binder
 * direct access to that service.
 */
package app.scan;

import android.os.Binder;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.RestoreService;

public final class RestoreBinder extends RestoreService.MyBinder {
    public final RestoreService service;

    public RestoreBinder(RestoreService s) {
        service = s;
    }

    @Override
    public RestoreService getService() {
        return service;
    }
}
