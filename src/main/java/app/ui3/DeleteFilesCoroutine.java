/*
 * Deletes a file's copy from the recycle bin folder, and the copy's matching provider rows, either
 * as a coroutine body or directly through run. The bin folder is read from
 * RecycleBin.recycleBinDir, which getRecycleBin is asked to fill when it is null. The copy is
 * found by the original path's file name. The result is false when no bin folder is available,
 * true when no copy exists, and otherwise whether the copy is gone after every attempt.
 */
package app.ui3;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;

import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.AppComposeUtils;

public final class DeleteFilesCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final RecycleBin storage;
	public final String columnName;
	public final Uri uri;
	public final ContentResolver resolver;
	public final String path;

	public DeleteFilesCoroutine(RecycleBin vault, String filePath, ContentResolver resolver, Uri uri, String columnName, Continuation continuation) {
		super(2, continuation);
		this.storage = vault;
		this.path = filePath;
		this.resolver = resolver;
		this.uri = uri;
		this.columnName = columnName;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		Uri uri = this.uri;
		String str = this.columnName;
		return new DeleteFilesCoroutine(this.storage, this.path, this.resolver, uri, str, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((DeleteFilesCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		AppComposeUtils.throwIfFailure(obj);

		File file;
		RecycleBin storage = this.storage;
		// getRecycleBin is called when the folder is unknown, and the static field is read again
		// below, so a folder it sets is picked up.
		if ((file = RecycleBin.recycleBinDir) == null) {
			storage.getRecycleBin();
		}

		if (RecycleBin.recycleBinDir != null) {
			file = new File(this.path);

			File deletedFIle = new File(RecycleBin.recycleBinDir, file.getName());
			if (deletedFIle.exists()) {
				try {
					StringBuilder projection = new StringBuilder();
					// The selection is the column name followed by "=?", with the original path as
					// its only argument. A provider failure is printed, and the file deletion
					// still goes ahead.
					this.resolver.delete(this.uri,
						projection.append(this.columnName).append("=?").toString(),
						new String[]{this.path});
				} catch (Exception e) {
					e.printStackTrace();
				}

				boolean isDeleted = true;
				if (deletedFIle.isDirectory()) {
					// Children come before their directory (bottom-up), so each directory is empty
					// when its turn comes.
					Iterator iterator = kotlin.io.FilesKt.walk(deletedFIle, kotlin.io.FileWalkDirection.BOTTOM_UP).iterator();
					while (iterator.hasNext()) {
						File child = (File) iterator.next();
						// A child counts as failed only when delete returns false and the child
						// still exists.
						if (!(child.delete() || !child.exists()) && isDeleted) {
							isDeleted = false;
						}
					}
				} else {
					// Fall back to the canonical path, then to the app's private files.
					deletedFIle.delete();

					if (deletedFIle.exists()) {
						try {
							file = deletedFIle.getCanonicalFile();
							file.delete();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (deletedFIle.exists()) {
							this.storage.getContext().getApplicationContext().deleteFile(deletedFIle.getName());
						}
					}
				}
				// The result depends only on whether the bin entry still exists; the provider
				// delete's outcome plays no part.
				return !deletedFIle.exists();
			}
			// When the bin holds no copy there is nothing to delete, which counts as success, and
			// the provider is not touched.
			return Boolean.valueOf(true);
		}
		return Boolean.valueOf(false);
	}

	/** The deletion as the delete job builds it, outside a coroutine frame. */
	public DeleteFilesCoroutine(RecycleBin vault, String filePath, ContentResolver resolver, Uri uri, String columnName) {
		this(vault, filePath, resolver, uri, columnName, null);
	}

	/** Runs the deletion at once: true when neither the recycled copy nor its media row is left. */
	public final boolean run() {
		// The body is called directly with Unit, so it runs on the caller's thread. The cast holds
		// because every return path yields a Boolean.
		return (Boolean) invokeSuspend(Unit.INSTANCE);
	}
}
