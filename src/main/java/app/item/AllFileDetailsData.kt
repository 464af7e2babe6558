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
    var selected: MutableState<Boolean> = mutableStateOf(false),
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
     * Only selected flips; isChecked is not touched.
     */
    fun toggleSelected(){
        selected.value = !selected.value
    }

}
