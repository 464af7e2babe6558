/*
 * Gathers static entry points used across the app: the audio result screen and its trash move,
 * storage and notification permission checks, intents to system settings screens, and small dialog
 * and sheet wrappers. Members that take a composer and changed mask run their composable body
 * through composeWith, so callers that pass the composer explicitly can use them like plain
 * functions. The members hold no state of their own, and the dialog wrappers send every way of
 * closing to one callback.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.LocalOwnersProvider
import app.details.ResultList
import app.details.ResultScreen
import app.details.moveResultsToTrash
import app.media2.MainViewModel
import app.ui3.AppPreferences
import navigation.NavController
import runtime.composeWith

/**
 * R8-merged static helpers under the name the code uses. Members are added by the clusters whose
 * files call them; this part holds the duplicate-audio result screen (route MainScreenAudio) and
 * its trash move.
 */
object UiHelper {
    /** The duplicate-audio results (route MainScreenAudio, ComposableRoute 10). */
    @JvmStatic
    fun MainScreenContent(viewModel: MainViewModel, navController: NavController, composer: Composer, changed: Int) =
        composeWith(composer, changed) { ResultScreen(viewModel, navController, ResultList.audios(viewModel), 0) }

    /**
     * Moves the selected duplicate audios to the trash (MoveToTrashAction kind 0); with
     * [permanently] they are deleted instead.
     */
    @JvmStatic
    fun openAudioDuplicates(viewModel: MainViewModel, context: Context, prefs: AppPreferences, permanently: Boolean) =
        viewModel.moveResultsToTrash(context, prefs, ResultList.audios(viewModel), permanently = permanently)

    /** Opens this app's page in the system settings (app.ui3.SystemScreens). */
    @JvmStatic
    fun openAppSettings(context: Context) = app.ui3.SystemScreens.openAppSettings(context)

    /**
     * Whether the app may read the shared storage: all-files access (API 30+), or the media read
     * permission (READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE before).
     */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean {
        // Compares checkSelfPermission with PERMISSION_GRANTED, so any result other than granted
        // counts as not held.
        val granted = { permission: String ->
            androidx.core.content.ContextCompat.checkSelfPermission(context, permission) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        // Branches are tried from the top, so API 33 has to come before 30. On API 33 and later,
        // all-files access short-circuits the check; otherwise READ_MEDIA_IMAGES decides, so an
        // API 34 device with only that permission returns true. An API 31 device needs all-files
        // access or READ_EXTERNAL_STORAGE, and below API 30 only READ_EXTERNAL_STORAGE counts.
        return when {
            android.os.Build.VERSION.SDK_INT >= 33 ->
                android.os.Environment.isExternalStorageManager() || granted(android.Manifest.permission.READ_MEDIA_IMAGES)
            android.os.Build.VERSION.SDK_INT >= 30 ->
                android.os.Environment.isExternalStorageManager() || granted(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> granted(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /** Whether the app may post notifications (app.ui3.SystemScreens). */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean = app.ui3.SystemScreens.hasNotificationPermission(context)

    /** An alert with [title] and [message] and an "OK" button; closing it calls [onDismissRequest]. */
    @Composable
    fun showAlertDialog(title: String, message: String, onDismissRequest: (Any?) -> Unit) {
        // The outside-tap dismissal and the OK button both call onDismissRequest with null, so the
        // callback cannot tell them apart and never receives a value.
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismissRequest(null) },
            title = { androidx.compose.material3.Text(title) },
            text = { androidx.compose.material3.Text(message) },
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = { onDismissRequest(null) }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.briletia.duplicate.similar.files.photo.finder.cleaner.R.string.ok))
                }
            },
        )
    }

    /** [showAlertDialog] with the compiled tail. */
    @JvmStatic
    @JvmName("showAlertDialog\$c")
    fun showAlertDialog(title: String, message: String, onDismissRequest: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer, changed) { showAlertDialog(title, message, onDismissRequest) }

    /** A message with [title] and [message] that closes (calling [onDismiss]) on a tap outside it or on "OK". */
    @Composable
    fun showMessageDialog(title: String, message: String, onDismiss: (Any?) -> Unit) =
        showAlertDialog(title, message, onDismiss)

    /**
     * One category of an exclude-types list ([app.filter.ExcludeTypeSection]): [enabled] turns
     * the category's exclusion on or off through [onToggle]; its types [labels] are checked into
     * [selection] in [columns] columns and [height] dp. [sections] is the list's categories.
     */
    @JvmStatic
    fun showExpandableGroupRow(
        sections: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
        enabled: Boolean,
        title: String,
        labels: Array<String>,
        selection: androidx.compose.runtime.MutableState<List<String>>,
        columns: Int,
        height: Float,
        context: Context,
        theme: app.theme.AppTheme,
        onToggle: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // selection is cast without a check to the parameter type ExcludeTypeSection declares, and
        // the other arguments pass through in order.
        app.filter.ExcludeTypeSection(enabled, title, labels, runtime.uncheckedCast(selection), columns, height, context, theme, onToggle)
    }

    /**
     * The content of a navigation destination inside its back-stack entry's owners (lifecycle,
     * view-model store, saved state; NavBackStackEntry.LocalOwnersProvider).
     */
    @JvmStatic
    fun ListItemContent(
        entry: androidx.navigation.NavBackStackEntry,
        saveableStateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer, changed) {
        // The ComposableLambda is cast without a check to a plain composable function and run
        // inside the entry's owners. View models and saved state looked up in the content
        // therefore resolve to this back-stack entry.
        entry.LocalOwnersProvider(saveableStateHolder, runtime.uncheckedCast<@androidx.compose.runtime.Composable () -> Unit>(content))
    }

    /**
     * Whether a step that needs the network (opening the store, loading an ad) can go ahead: the
     * device has a working connection (app.ui3.FileServiceState).
     */
    @JvmStatic
    fun canNavigate(context: Context): Boolean = app.ui3.FileServiceState.isNetworkAvailable(context)

    /**
     * Opens the system screen that grants this app access to all files (API 30 and later; the
     * general list when the app's own page is missing), or the app's settings below API 30.
     */
    fun openAllFilesAccessSettings(context: Context) {
        // VERSION_CODES.R is API 30, the first level with the all-files access screens.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an activity,
            // such as the application.
            val flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                // The package: URI aims the screen at this app's own entry.
                context.startActivity(
                    android.content.Intent(
                        android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        android.net.Uri.parse("package:" + context.packageName),
                    ).addFlags(flags)
                )
            } catch (e: android.content.ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught, and the fallback opens the general
                // all-files list. If that screen is missing too, the exception from this second
                // call reaches the caller.
                context.startActivity(
                    android.content.Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION).addFlags(flags)
                )
            }
        } else {
            // Below API 30 there is no all-files screen, so the app's own settings page opens
            // instead.
            openAppSettings(context)
        }
    }

    /** Whether the Boolean [state] holds true (the dispose handlers' check, DisposeHandler.java). */
    @JvmStatic
    fun isTrue(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean

    /** A click on option [index] of a multi-choice list (app.ui.UiHelpers.onOptionSelected). */
    @JvmStatic
    fun onOptionSelected(index: Int, selection: androidx.compose.runtime.MutableState<Any?>, options: Array<String>, context: Context) =
        app.ui.UiHelpers.onOptionSelected(index, selection, options, context)

    /**
     * The home screen's file-types filter sheet (ComposeViewHelpers.filterBottomSheet) while
     * [visible] is on (a null state: always); closing it turns [visible] off and tells [onDismiss].
     */
    @JvmStatic
    fun showTypeSelectionSheet(
        prefs: AppPreferences?, visible: androidx.compose.runtime.MutableState<Boolean>?, viewModel: MainViewModel,
        onDismiss: () -> Unit, composer: Composer, changed: Int,
    ) = composeWith(composer, changed) {
        // A null state yields null, which is not false, so the sheet shows; true shows it and
        // false hides it. A null prefs falls back to AppPreferences.instance.
        if (visible?.value != false) {
            // The dismiss lambda clears visible first, which does nothing for a null state, and
            // then calls onDismiss.
            app.util.ComposeViewHelpers.filterBottomSheet(
                prefs ?: AppPreferences.instance, viewModel,
                { visible?.value = false; onDismiss() }, androidx.compose.runtime.currentComposer, 0,
            )
        }
    }
}
