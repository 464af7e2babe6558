package app.item

import androidx.compose.runtime.mutableStateOf

data class RecycleBinFile(val id:Long,val fileName:String,val fileType:MediaType,val fileActualPath:String,val fileRecycleBinPath:String, val fileSize:Long, val fileDeleteTime:Long){
    /**
     * Body properties stay out of equals, hashCode and copy, so a copy starts unselected with
     * empty text.
     */
    val selected = mutableStateOf(false)
    var fileDeleteTimeText = ""
}
