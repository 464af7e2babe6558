/*
 * Stand-in for Android's media provider (MediaStore, authority "media"), which Robolectric does not
 * have. It indexes the files of the emulated shared storage as the real provider's files table
 * would (path, name, MIME type from the extension, size, dates, image width and height read from the
 * file header), answers queries on the images, video, audio and files collections with the
 * caller's own projection, selection and sort order (run as SQL on that index), and on delete
 * removes the matching files, as the real provider does. Inserts register a row for a path.
 */
package stubs.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import java.io.File
import javax.imageio.ImageIO

class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private val ids = HashMap<String, Long>()
    private val inserted = HashMap<String, ContentValues>()

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, " +
                "mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, " +
                "datetaken INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER, " +
                "bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, volume_name TEXT, " +
                "is_pending INTEGER, album TEXT, artist TEXT)"
        )
        return true
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor {
        index()
        val where = listOfNotNull(collectionClause(uri), idClause(uri), selection?.takeIf { it.isNotBlank() }?.let { "($it)" })
            .joinToString(" AND ").ifEmpty { null }
        db.query("files", projection, where, selectionArgs, null, null, sortOrder).use { c ->
            val out = MatrixCursor(c.columnNames)
            while (c.moveToNext()) {
                out.addRow(Array<Any?>(c.columnCount) { i ->
                    when (c.getType(i)) {
                        Cursor.FIELD_TYPE_NULL -> null
                        Cursor.FIELD_TYPE_INTEGER -> c.getLong(i)
                        Cursor.FIELD_TYPE_FLOAT -> c.getDouble(i)
                        else -> c.getString(i)
                    }
                })
            }
            return out
        }
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        index()
        val where = listOfNotNull(collectionClause(uri), idClause(uri), selection?.takeIf { it.isNotBlank() }?.let { "($it)" })
            .joinToString(" AND ").ifEmpty { null }
        var count = 0
        // No ownership or permission check is made here, unlike the real provider.
        db.query("files", arrayOf("_data"), where, selectionArgs, null, null, null).use { c ->
            while (c.moveToNext()) {
                val path = c.getString(0)
                File(path).delete()
                inserted.remove(path)
                count++
            }
        }
        return count
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val path = values?.getAsString("_data") ?: values?.let {
            val relative = it.getAsString("relative_path") ?: return null
            File(storage(), relative).resolve(it.getAsString("_display_name") ?: return null).path
        } ?: return null
        // A repeat insert for the same path replaces the first and returns its id, whereas the
        // real provider gives the new item a unique name.
        inserted[path] = ContentValues(values)
        return ContentUris.withAppendedId(uri, idOf(path))
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        index()
        val where = listOfNotNull(collectionClause(uri), idClause(uri), selection?.takeIf { it.isNotBlank() }?.let { "($it)" })
            .joinToString(" AND ").ifEmpty { null }
        var count = 0
        db.query("files", arrayOf("_data"), where, selectionArgs, null, null, null).use { c ->
            while (c.moveToNext()) {
                // Only mime_type and _display_name are ever read back from these values, and no
                // file is renamed or moved, unlike the real provider.
                inserted.getOrPut(c.getString(0)) { ContentValues() }.putAll(values ?: ContentValues())
                count++
            }
        }
        return count
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val path = synchronized(this) {
            index()
            db.query("files", arrayOf("_data"), "_id = ?", arrayOf(uri.lastPathSegment), null, null, null)
                .use { if (it.moveToFirst()) it.getString(0) else null }
        } ?: return null
        val file = File(path)
        file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Always null, unlike the real provider, which gives an item's MIME type.
     */
    override fun getType(uri: Uri): String? = null

    @Suppress("DEPRECATION")
    private fun storage(): File = Environment.getExternalStorageDirectory()

    /**
     * Ids are kept per path and never dropped, so a path that is deleted and created again gets
     * its old id back, whereas the real provider gives each new row a new id.
     */
    private fun idOf(path: String): Long = ids.getOrPut(path) { ids.size + 1L }

    /** Rebuilds the index from the files now in the shared storage and the rows inserted for paths. */
    private fun index() {
        db.delete("files", null, null)
        val root = storage()
        val paths = LinkedHashSet<String>()
        root.walkTopDown().onEnter { !(it.name == "Android" && it.parentFile == root) }
            .filter { it.isFile }.forEach { paths.add(it.path) }
        paths.addAll(inserted.keys)
        for (path in paths) {
            val file = File(path)
            val name = file.name
            val mime = inserted[path]?.getAsString("mime_type") ?: MIME_TYPES[file.extension.lowercase()]
            val row = ContentValues()
            row.put("_id", idOf(path))
            row.put("_data", path)
            row.put("_display_name", inserted[path]?.getAsString("_display_name") ?: name)
            row.put("title", file.nameWithoutExtension)
            row.put("mime_type", mime)
            row.put("media_type", mediaType(mime))
            row.put("_size", file.length())
            // Dates come from the file's modification time, not from when it was indexed or from
            // the media's own metadata as in the real provider.
            row.put("date_added", file.lastModified() / 1000)
            row.put("date_modified", file.lastModified() / 1000)
            row.put("datetaken", file.lastModified())
            row.put("orientation", 0)
            val parent = file.parentFile
            row.put("bucket_id", parent?.path?.lowercase()?.hashCode()?.toLong())
            row.put("bucket_display_name", parent?.name)
            row.put("relative_path", parent?.relativeTo(root)?.path?.let { if (it.isEmpty()) "" else "$it/" })
            row.put("volume_name", "external_primary")
            // Set only from whether the file exists, and no query hides pending rows, whereas the
            // real provider excludes them by default.
            row.put("is_pending", if (file.exists()) 0 else 1)
            if (mime?.startsWith("image/") == true) imageSize(file)?.let { (w, h) -> row.put("width", w); row.put("height", h) }
            db.insert("files", null, row)
        }
    }

    private fun imageSize(file: File): Pair<Int, Int>? = runCatching {
        ImageIO.createImageInputStream(file).use { input ->
            val reader = ImageIO.getImageReaders(input).asSequence().firstOrNull() ?: return null
            try {
                reader.input = input
                reader.getWidth(0) to reader.getHeight(0)
            } finally {
                reader.dispose()
            }
        }
    }.getOrNull()

    private fun mediaType(mime: String?): Int = when {
        mime == null -> 0
        mime.startsWith("image/") -> 1
        mime.startsWith("audio/") -> 2
        mime.startsWith("video/") -> 3
        else -> 0
    }

    /** content://media/<volume>/{images,video,audio}/media[/id] keep their own media type; files holds all. */
    private fun collectionClause(uri: Uri): String? = when (uri.pathSegments.getOrNull(1)) {
        "images" -> "media_type = 1"
        "audio" -> "media_type = 2"
        "video" -> "media_type = 3"
        else -> null
    }

    private fun idClause(uri: Uri): String? =
        uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" }

    companion object {
        /** The extensions the device's MIME type map knows, as Android's own table gives them. */
        val MIME_TYPES: Map<String, String> = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
            "webp" to "image/webp", "bmp" to "image/x-ms-bmp", "heic" to "image/heic", "heif" to "image/heif",
            "mp4" to "video/mp4", "3gp" to "video/3gpp", "mkv" to "video/x-matroska", "webm" to "video/webm",
            "avi" to "video/avi", "mov" to "video/quicktime",
            "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "wav" to "audio/x-wav", "ogg" to "audio/ogg",
            "aac" to "audio/aac", "flac" to "audio/flac", "amr" to "audio/amr", "opus" to "audio/ogg",
            "pdf" to "application/pdf", "doc" to "application/msword",
            "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "xls" to "application/vnd.ms-excel",
            "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "ppt" to "application/vnd.ms-powerpoint",
            "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "txt" to "text/plain", "csv" to "text/comma-separated-values", "rtf" to "application/rtf",
            "zip" to "application/zip", "apk" to "application/vnd.android.package-archive",
            "html" to "text/html", "xml" to "text/xml", "json" to "application/json",
        )
    }
}
