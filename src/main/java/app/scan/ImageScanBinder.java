/*
 * Returns from getImageService the same service object given to the constructor, so code holding
 * this binder can call it with no further lookup.
 */
package app.scan;

import android.os.Binder;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService;

/**
 * Binder holding the ImageScanService instance.
 */
public final class ImageScanBinder extends ImageScanService.MyBinder {
    public final ImageScanService service;
    public ImageScanBinder(ImageScanService service) {
        this.service = service;
    }

    @Override
    public ImageScanService getImageService() {
        return service;
    }
}
