/*
 * Continuation for ImageScanService.findDuplicatesAsync that keeps the resumed value, the resume
 * point in label and an items list across suspensions. On resume it records the value, sets
 * label's top bit and calls findDuplicatesAsync again with null or zero for every other argument,
 * this object being the only state passed.
 */
package app.scan;

import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.ImageScanService;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageScanDispatchContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ImageScanService service;
    public ArrayList items;

    public ImageScanDispatchContinuation(
            ImageScanService service,
            Continuation completion
    ) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        return ImageScanService.findDuplicatesAsync(
                service,
                null,
                0,
                null,
                0,
                0.0,
                0,
                null,
                this
        );
    }
}
