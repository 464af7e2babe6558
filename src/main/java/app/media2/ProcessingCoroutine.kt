/*
 * Rescans the recycle bin files for the view model inside a child coroutine scope.
 * processingCoroutine wraps the scanFiles call in a suspend lambda that has a scope as its
 * receiver. ProcessingCoroutine builds that lambda and runs it inside coroutineScope, so it
 * returns only after the call completes.
 */
package app.media2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui3.AppPreferences
import kotlinx.coroutines.CoroutineScope
import app.media2.RecycleBinViewModel as RecycleBinActivityViewModel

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

/** Rescans the recycle bin's files for [recycleBinViewModel] ([processingCoroutine]) in the caller's scope. */
internal suspend fun ProcessingCoroutine(
    recycleBinViewModel: RecycleBinActivityViewModel,
    selectAllVisibility: Boolean,
    isSelectAllCheckBox: MutableState<Boolean>,
    context: Context,
    dialog: AppPreferences,
) = kotlinx.coroutines.coroutineScope {
    // The lambda is built and called right away, with the coroutineScope's own scope as its
    // receiver.
    processingCoroutine(recycleBinViewModel, selectAllVisibility, isSelectAllCheckBox, context, dialog)(this)
}
