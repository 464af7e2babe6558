package app.media2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui3.AppPreferences
import kotlinx.coroutines.CoroutineScope

// Coroutine body that rescans the recycle bin files
internal fun processingCoroutine(
    recycleBinViewModel : RecycleBinActivityViewModel,
    selectAllVisibility : Boolean,
    isSelectAllCheckBox : MutableState<Boolean>,
    context: Context,
    dialog : AppPreferences,
): suspend CoroutineScope.() -> Unit = {
    recycleBinViewModel.scanFiles(selectAllVisibility,isSelectAllCheckBox,context,dialog)
}
