/*
 * Coroutine body that hands groups of file paths to the platform media scanner, with one scanFile
 * request per group. Paths are made absolute first, and each request gets its own listener that
 * logs results. The body returns once every request has been issued; scan results arrive later on
 * the listeners.
 */
package app.scan;

import android.content.Context;
import android.media.MediaScannerConnection;

import app.utils.AppComposeUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import collection.CollectionSizes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MediaScanCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each element must be a List of path strings; an empty inner list still produces a scanFile
     * call, with an empty array.
     */
    public final ArrayList pathGroups;
    public final Context context;

    public MediaScanCoroutine2(ArrayList path, Context context, Continuation completion) {
        super(2, completion);
        this.pathGroups = path;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MediaScanCoroutine2(pathGroups, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaScanCoroutine2)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppComposeUtils.throwIfFailure(result);
        int size = this.pathGroups.size();
        for (int index = 0; index < size; index++) {
            Object element = pathGroups.get(index);
            List<String> group = (List<String>) element;
            Iterable iterable = group;
            Collection destination = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                String it = (String)item;
                // getAbsolutePath resolves a relative path against the process's working
                // directory, so "a.jpg" becomes that directory followed by "/a.jpg"; an already
                // absolute path is kept as it is.
                File file = new File(it);
                destination.add(file.getAbsolutePath());
            }
            String[] absolutePath = (String[])((List)destination).toArray(new String[0]);
            ScanLogListener scanLogListener = new ScanLogListener();
            // Passing null MIME types lets the scanner infer each type from the file extension.
            MediaScannerConnection.scanFile(context, absolutePath, null, scanLogListener);
        }
            return Unit.INSTANCE;
    }

}
