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
     * back by MediaUtils.fileTypeOf. The declaration order gives the ordinals the bin's code picks
     * by: IMAGE 1 and SIMILAR_IMAGE 2 (images collection), AUDIO 3, VIDEO 4, DOCUMENT 5 (files
     * collection), as TrashNotifyWorker, RestoreFileEffect and the bin's placeholders use them.
     */
    enum class FileType(val code: Int) {
        UNDEFINED(0),
        IMAGE(1),
        SIMILAR_IMAGE(10),
        AUDIO(2),
        VIDEO(3),
        DOCUMENT(4),
        THUMBNAILS(8),
        BLURRY(9);

        companion object {
            /** DOCUMENT under the spelling the recycle-bin indexer uses. */
            @JvmField
            val Document = DOCUMENT
        }
    }
}
