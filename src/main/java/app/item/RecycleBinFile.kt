package app.item

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class RecycleBinFile(val id:Long,val fileName:String,val fileType:MediaType,val fileActualPath:String,val fileRecycleBinPath:String, val fileSize:Long, val fileDeleteTime:Long){
    /**
     * Body properties stay out of equals, hashCode and copy, so a copy starts unselected with
     * empty text.
     */
    @JvmField
    val selected = mutableStateOf(false)
    var fileDeleteTimeText = ""

    /** The media kind. */
    val type: MediaType
        get() = fileType

    /** Where the file lies in the recycle bin. */
    val path: String
        get() = fileRecycleBinPath

    /** fileRecycleBinPath, where the file lies in the recycle bin. */
    val recycleBinPath: String
        get() = fileRecycleBinPath

    /** The size in bytes. */
    val size: Long
        get() = fileSize

    /** The selection state, under the name the bin's item actions use. */
    val isSelected: MutableState<Boolean>
        get() = selected

    /**
     * The media kind of a file. [code] is the INTEGER stored in RecycleBinFile.fileType and read
     * back by MediaUtils.fileTypeOf. The declaration order gives IMAGE ordinal 1, AUDIO 3 and VIDEO
     * 4, which TrashNotifyWorker relies on to pick the MediaStore collection.
     */
    enum class FileType(val code: Int) {
        UNDEFINED(0),
        IMAGE(1),
        DOCUMENT(4),
        AUDIO(2),
        VIDEO(3),
        THUMBNAILS(8),
        BLURRY(9),
        SIMILAR_IMAGE(10);

        companion object {
            /** DOCUMENT under the spelling the recycle-bin indexer uses. */
            @JvmField
            val Document = DOCUMENT
        }
    }
}
