package app.details

import androidx.compose.runtime.MutableState
import app.item.AllFileDetailsData

/** A file's (or folder's) selection state under the name the folder rows read it by. */
val AllFileDetailsData.selectionState: MutableState<Boolean>
    get() = selected
