/*
 * Handles one file of a trash run. Its byte size is added to a caller-owned total before anything
 * else, and progress in duplicateScanDone then advances by one unless it has reached countState.
 * Without scoped storage, MoveToTrashService.loadItems does the work and progress advances only
 * when it returns true. With scoped storage, the file action helper's updateMediaItem does it and
 * progress advances after a 50 ms pause.
 */
package app.scan

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.item.AllFileDetailsData
import app.media2.MainViewModel
import app.observable.FlowValue
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import kotlin.jvm.internal.Ref
import runtime.getValue
import runtime.setValue

suspend fun trashFile(
    progressCounter: Ref.LongRef,
    photo: AllFileDetailsData,
    usesScopedStorage: Boolean,
    context: Context,
    resolver: ContentResolver,
    uri: Uri?,
    path: String,
    duplicateScanDone: FlowValue<Int>,
    countState: FlowValue<Int>,
    trashService: MoveToTrashService,
    collector: ArrayList<AllFileDetailsData>
) {
    progressCounter.element += photo.getByteSize()
    if (!usesScopedStorage) {
        val moved: Boolean = MoveToTrashService.loadItems(
            trashService,
            resolver,
            photo,
            path,
            context,
            collector,
            uri
        )
        // Progress stops at countState: with a count of 3, progress 2 becomes 3, but progress 3
        // stays at 3.
        if (moved && duplicateScanDone.getValue() <= countState.getValue() - 1) {
            duplicateScanDone.setValue(duplicateScanDone.getValue() + 1)
        }
        return
    }
    MainViewModel.Companion.getFileActionHelper()
        .updateMediaItem(context, photo, resolver, uri, path)
    if (duplicateScanDone.getValue() > countState.getValue() - 1) {
        return
    }
    kotlinx.coroutines.delay(50L)
    duplicateScanDone.setValue(duplicateScanDone.getValue() + 1)
}
