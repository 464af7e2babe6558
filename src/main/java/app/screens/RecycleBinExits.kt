/*
 * Two suspend entry points for leaving the recycle bin. Each casts the untyped onFinish to the
 * callback type its coroutine takes, then runs that coroutine. The first wraps its coroutine in
 * coroutineScope, so the call returns only after any work launched in that scope has finished. The
 * second runs its coroutine directly in the caller's context.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.media2.RecycleBinViewModel
import app.settings.ui.AppRouteLambda
import kotlinx.coroutines.coroutineScope
import runtime.uncheckedCast

/**
 * Leaves the recycle bin after its files were handled (SettingsClickAction kind 1): back to the
 * screen it came from, or home (HomeToTrashCoroutine); [onFinish] is told, the progress and the
 * dialog close.
 */
suspend fun processRecycleBinItems(
    onFinish: Any?,
    circularProgressDialog: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    viewModel: RecycleBinViewModel,
    navController: NavHostController,
) = coroutineScope {
    // invoke(this) hands the coroutineScope's own scope to the coroutine, so children it launches
    // there keep this suspend call open until they end.
    HomeToTrashCoroutine(uncheckedCast<AppRouteLambda>(onFinish), showDialog, circularProgressDialog, viewModel, navController)
        .invoke(this)
}

/**
 * The recycle bin's back button (SettingsClickAction kind 2): stops the bin's loading and leaves
 * it (TrashNavigationCoroutine); [onFinish] is told and the progress closes.
 */
suspend fun exitRecycleBin(
    viewModel: RecycleBinViewModel,
    navController: NavHostController,
    onFinish: Any?,
    circularProgressDialog: MutableState<Boolean>,
) = TrashNavigationCoroutine(viewModel, navController, uncheckedCast(onFinish), circularProgressDialog).run()
