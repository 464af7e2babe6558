package app.item

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class MainClass(val listType:String,val group:Int, val list:List<Any?>, var countOfDuplicates:Int, val selectedGroup:MutableState<Boolean>, val itemSize:Long
){
    /**
     * Builds an empty entry. Each call gets its own unselected state.
     */
    constructor(listType:String): this(listType, 0, listOf(),  0, mutableStateOf(false), 0)
}
