/*
 * Deletes the file at the request's path, first through the content resolver and then directly on
 * the file system. The resolver delete matches rows where the given selection column equals the
 * path, and its count goes to ResultUtils.checkResult. Each later attempt runs only while the file
 * still exists. Every exception is printed or swallowed, so the coroutine finishes with Unit
 * either way. Nothing happens when the file is already absent at the start.
 */
package app.media2;

import app.item.AllFileDetailsData;

import app.utils.AppComposeUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import n4.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DeleteMediaFileLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllFileDetailsData request;
    public final ContentResolver resolver;
    public final Uri uri;
    public final String selection;
    public final Context context;

    public DeleteMediaFileLambda(AllFileDetailsData request, ContentResolver resolver, Uri uri, String selection, Context context, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.resolver = resolver;
        this.uri = uri;
        this.selection = selection;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String selection = this.selection;
        Context context = this.context;
        return new DeleteMediaFileLambda(request, resolver, uri, selection, context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeleteMediaFileLambda lambda = (DeleteMediaFileLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = this.context;
        AppComposeUtils.throwIfFailure(result);
        AllFileDetailsData item;
        File file = new File((item = this.request).getPath());
        if (file.exists()) {
            try {
                // The selection holds a column name and gets "=?" appended, so the path is bound
                // as the single argument; a column named "path" would become "path=?".
                ResultUtils.checkResult(resolver.delete(uri, selection + "=?", new String[]{item.getPath()}));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The plain delete runs even when the resolver call threw; its boolean result is
            // ignored, and the exists checks below decide whether to go on.
            file.delete();
            // Fall back to other ways of deleting while the file is still present
            if (file.exists()) {
                try {
                    // The canonical form resolves links and relative parts, so it can name a
                    // different target than the raw path.
                    file.getCanonicalFile().delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (file.exists()) {
                try {
                    // deleteFile takes a bare name and removes a file from the app's private files
                    // area, so it only helps when the file lives there; the plain context is tried
                    // when the application context throws.
                    context.getApplicationContext().deleteFile(file.getName());
                } catch (Exception e) {
                    try {
                        context.deleteFile(file.getName());
                    } catch (Exception e1) {
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
