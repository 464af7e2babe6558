package app.item

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class MainClass(val listType:String,val group:Int, @JvmField val list:List<AllFileDetailsData>, @JvmField var countOfDuplicates:Int, @JvmField val selectedGroup:MutableState<Boolean>, val itemSize:Long
){
    /**
     * Builds an empty entry. Each call gets its own unselected state.
     */
    constructor(listType:String): this(listType, 0, listOf(),  0, mutableStateOf(false), 0)

    /** A duplicate group built by the photo scan. */
    constructor(
        listType: String,
        groupId: Int,
        items: Collection<AllFileDetailsData>,
        count: Int,
        isSelected: MutableState<Boolean>,
        byteSize: Long
    ) : this(listType, groupId, items.toList(), count, isSelected, byteSize)

    /** A duplicate group built by the folder scan. */
    constructor(
        item: String,
        groupsNo: Int,
        mediaItemArrayList: Iterable<AllFileDetailsData>,
        selectedGroupCount: Int,
        selectedGroup: MutableState<Boolean>,
        groupByteSize: Long
    ) : this(item, groupsNo, mediaItemArrayList.toList(), selectedGroupCount, selectedGroup, groupByteSize)

    /**
     * A group built by the audio and similar-photo scans with the group's media kind in the last
     * place; the group's size is its first file's byte size, as for the other scans.
     */
    constructor(
        listType: String,
        groupId: Int,
        items: Collection<AllFileDetailsData>,
        count: Int,
        isSelected: MutableState<Boolean>,
        type: MediaType
    ) : this(listType, groupId, items.toList(), count, isSelected, items.firstOrNull()?.byteSize ?: 0L)

    /** The group's selection state, under the name the scans read. */
    val isSelected: MutableState<Boolean>
        get() = selectedGroup

    /** The group's files. */
    val files: List<AllFileDetailsData>
        get() = list

    fun getList(): List<AllFileDetailsData> = list

    fun getSelectedGroup(): MutableState<Boolean> = selectedGroup

    fun getCountOfDuplicates(): Int = countOfDuplicates

    fun setCountOfDuplicates(count: Int) {
        countOfDuplicates = count
    }
}
