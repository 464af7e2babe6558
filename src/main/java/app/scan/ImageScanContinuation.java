/*
 * Continuation for ImageScanService.computeHashesAsync that holds its resume point, the value it
 * resumes with and a results list between suspensions. Resuming stores the value and re-enters
 * computeHashesAsync with this object.
 */
package app.scan;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageScanContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public ArrayList results;

    public final ImageScanService service;

    public ImageScanContinuation(
            ImageScanService service,
            Continuation completion
    ) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label and keeps the lower bits; the null arguments passed below
        // carry no data.
        this.label |= 0x80000000;

        return ImageScanService.computeHashesAsync(
                service,
                null,
                null,
                null,
                this
        );
    }
}
