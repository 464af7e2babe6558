package app.item

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Data class equals and hashCode compare byteArray by reference, so copies holding the same bytes
 * are unequal.
 */
data class AllFileDetailsData(
    var listType: String = "ListTypeOnlyGridImage",
    var title_file: String = "",
    var hashValue_file: String = "",
    var lastModified_file: String = "",
    var path_file: String = "",
    var size_file: String = "",
    var isChecked: Boolean = false,
    var groupByHash_file: Int = 0,
    @JvmField
    var selected: MutableState<Boolean> = mutableStateOf(false),
    @JvmField
    var byteSize: Long = 0L,
    var mediaId: Long = 0L,
    var fileType: MediaType = MediaType.UNDEFINED,
    var byteArray: ByteArray? = null,
    var height: Int = 0,
    var width: Int = 0,
    var contentUri: Uri? = null,
    var blurryVariance: Double? = null
) {
    /**
     * A scanned file with its hash key and selection state (the duplicate- and similar-photo
     * scans); [lastModified] and [size] may be unknown.
     */
    constructor(
        listType: String,
        title: String,
        hashValue: String,
        lastModified: String?,
        path: String,
        size: String?,
        isChecked: Boolean,
        selected: MutableState<Boolean>,
        byteSize: Long,
        mediaId: Long,
        fileType: MediaType
    ) : this(
        listType = listType,
        title_file = title,
        hashValue_file = hashValue,
        lastModified_file = lastModified ?: "",
        path_file = path,
        size_file = size ?: "",
        isChecked = isChecked,
        selected = selected,
        byteSize = byteSize,
        mediaId = mediaId,
        fileType = fileType
    )

    /** A MediaStore image found by the photo scan; [groupByHash] is its selection state. */
    constructor(
        listType: String,
        title: String,
        hashValue: String,
        path: String,
        isChecked: Boolean,
        groupByHash: MutableState<Boolean>,
        fileType: MediaType,
        byteSize: Long,
        imageId: Long
    ) : this(
        listType = listType,
        title_file = title,
        hashValue_file = hashValue,
        path_file = path,
        isChecked = isChecked,
        selected = groupByHash,
        fileType = fileType,
        byteSize = byteSize,
        mediaId = imageId
    )

    /**
     * A MediaStore file found by the audio scan: [mimeType] carries its byte size and [isChecked]
     * its selection state, while [isSelected] is the plain checked flag.
     */
    constructor(
        listType: String,
        title: String,
        hashValue: String,
        path: String,
        isSelected: Boolean,
        mimeType: Long,
        isChecked: MutableState<Boolean>,
        mediaId: Long,
        type: MediaType
    ) : this(
        listType = listType,
        title_file = title,
        hashValue_file = hashValue,
        path_file = path,
        isChecked = isSelected,
        byteSize = mimeType,
        selected = isChecked,
        mediaId = mediaId,
        fileType = type
    )

    /** A file listed by the folder scan; [item] is its list type and [id] its MediaStore id. */
    constructor(
        item: String,
        byteSize: Long,
        id: Long,
        fileType: MediaType,
        path: String,
        selected: MutableState<Boolean>
    ) : this(
        listType = item,
        byteSize = byteSize,
        mediaId = id,
        fileType = fileType,
        path_file = path,
        selected = selected
    )

    /**
     * A MediaStore video found by the video scan (model.MediaItem): [cacheKey] is its preliminary
     * key, [time] its byte size and [timeVideo] its MediaStore id.
     */
    constructor(
        itemType: String,
        itemTitle: String,
        cacheKey: String,
        pathImage: String,
        excludeFiles: Boolean,
        isSelected: MutableState<Boolean>,
        time: Long,
        timeVideo: Long,
        icon: MediaType
    ) : this(
        listType = itemType,
        title_file = itemTitle,
        hashValue_file = cacheKey,
        path_file = pathImage,
        isChecked = excludeFiles,
        selected = isSelected,
        byteSize = time,
        mediaId = timeVideo,
        fileType = icon
    )

    /** A storage folder offered by the folder picker. */
    constructor(displayname: String, filepath: String) : this(
        title_file = displayname,
        path_file = filepath
    )

    /** title_file, the file's display name. */
    var title: String
        get() = title_file
        set(value) {
            title_file = value
        }

    /** path_file, the file's absolute path. */
    var path: String
        get() = path_file
        set(value) {
            path_file = value
        }

    /** hashValue_file, the key duplicates are grouped by (empty until hashed). */
    var hashValue: String
        get() = hashValue_file
        set(value) {
            hashValue_file = value
        }

    /** lastModified_file, the formatted modification date (the loaders write it by this name). */
    var lastModified: String
        get() = lastModified_file
        set(value) {
            lastModified_file = value
        }

    /** groupByHash_file, the file's group number. */
    var groupByHash: Int
        get() = groupByHash_file
        set(value) {
            groupByHash_file = value
        }

    /** lastModified_file, the formatted modification date. */
    val date: String
        get() = lastModified_file

    /**
     * The item key of the result grids: mediaId, the MediaStore id, or for a file the scan listed
     * itself (mediaId 0) its path's hash.
     */
    val id: Long
        get() = if (mediaId != 0L) mediaId else path.hashCode().toLong()

    /** The size in bytes. */
    val size: Long
        get() = byteSize

    /** The media kind. */
    val type: MediaType
        get() = fileType

    /** The media kind, under the name the similar-photo scan gives it (model.ScanType). */
    val scanType: MediaType
        get() = fileType

    /** The size in bytes, under the name the video scan reads as its group's size. */
    val time: Long
        get() = byteSize

    /** The selection state, under the name the summaries read. */
    val isSelected: MutableState<Boolean>
        get() = selected

    @JvmName("hashValueOf")
    fun getHashValue(): String = hashValue_file

    fun getByteSize(): Long = byteSize

    fun getSelected(): MutableState<Boolean> = selected

    /**
     * Only selected flips; isChecked is not touched.
     */
    fun toggleSelected(){
        selected.value = !selected.value
    }

}
