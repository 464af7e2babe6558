package app.scan

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import app.item.AllFileDetailsData
import app.item.RecycleBinFile
import app.media.MediaUtils
import app.ui3.RecycleBin
import com.briletia.duplicate.similar.files.photo.finder.cleaner.service.MoveToTrashService
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Copies a file into the recycle bin, records it, updates its media entry and sets the done flag.
 */
class CopyToRecycleBinJob(
    private val service: MoveToTrashService,
    private val file: AllFileDetailsData,
    private val trashedItems: ArrayList<RecycleBinFile>,
    private val context: Context,
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val fileName: String,
    private val doneFlag: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    /** Receives the file when it cannot be copied (the move's failure list). */
    private var failedItems: ArrayList<AllFileDetailsData>? = null

    /** Receives the done flag once the job has run. */
    private var result: Ref.ObjectRef<Any?>? = null

    /**
     * The job as MoveToTrashService.loadItems builds it: [failedItems] collects the file if it
     * cannot be copied, [result] gets the done flag, and a null [uri] means the Files collection.
     */
    constructor(
        service: MoveToTrashService,
        file: AllFileDetailsData,
        failedItems: ArrayList<AllFileDetailsData>,
        context: Context,
        resolver: ContentResolver,
        uri: Uri?,
        fileName: String,
        result: Ref.ObjectRef<Any?>,
        completion: Any?
    ) : this(
        service, file, ArrayList(), context, resolver,
        uri ?: MediaStore.Files.getContentUri("external"), fileName, Ref.BooleanRef()
    ) {
        this.failedItems = failedItems
        this.result = result
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
        result?.element = doneFlag.element
    }

    suspend fun run() {
        val recycleBin = service.recycleBinManager
        val sourceFilePath: String = file.path

        // Copy the source file into the recycle bin folder under a time-based name
        val filePath: String = try {
            // The folder is created on demand. The second null check below covers getRecycleBin
            // leaving it unset.
            if (RecycleBin.recycleBinDir == null) {
                recycleBin.getRecycleBin()
            }
            val source = File(sourceFilePath)
            val ext = source.extension
            // "a.jpg" gives ".jpg". A file with no extension gives "", so the name is only the
            // millisecond count.
            val dotExt = if (ext.isNotEmpty()) ".$ext" else ext
            val stamp = System.currentTimeMillis()
            var dest = File(RecycleBin.recycleBinDir, "$stamp$dotExt")
            if (RecycleBin.recycleBinDir == null) {
                ""
            } else {
                var n = 0
                while (!dest.createNewFile()) dest = File(RecycleBin.recycleBinDir, "${stamp}_${++n}$dotExt")
                // use closes both streams even when copying fails. A failure yields "" instead of
                // a path.
                FileInputStream(source).use { fis ->
                    FileOutputStream(dest).use { fos ->
                        try {
                            fis.copyTo(fos)
                            dest.path
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // An empty path means no bin folder or a failed copy. Nothing is recorded and doneFlag is
        // left as it was.
        if (filePath.isEmpty()) failedItems?.add(file)
        if (filePath.isEmpty()) return

        val now = System.currentTimeMillis()
        // Stores both the source path and the copy's path, with the current time.
        val item = RecycleBinFile(0L, file.title, file.fileType, file.path, filePath, file.byteSize, now)
        trashedItems.add(item)

        service.recycleBinRepository.dao.insert(item)

        MediaUtils.updateMediaItem(context, file, resolver, uri, fileName)

        // Set only after the insert and the media update have both finished.
        doneFlag.element = true
    }
}
