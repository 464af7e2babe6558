/*
 * Shows an update notice driven by a shared MutableState: the dialog is drawn only while the state
 * holds true. Every way out of it writes false back: dismissing, Cancel, and OK before it launches
 * the store page.
 */
package app.settings.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.theme.LocalAppTheme
import com.briletia.duplicate.similar.files.photo.finder.cleaner.R

/**
 * The update notice (ComposeContentLambda variant 0, a.a_2.j) while [show] holds true: the installed
 * [currentVersion] and the [latestVersion] offered; OK opens the app's store page, and either
 * button (or dismissing) closes it.
 */
@Composable
fun UpdateAvailableDialog(show: MutableState<Any?>, currentVersion: String, navController: NavHostController, latestVersion: String) {
    // Only the Boolean true shows the dialog. Null, false or any other value keeps it hidden and
    // emits nothing.
    if (show.value != true) return
    val colors = LocalAppTheme.current
    // The navigation controller is used only for its context, which builds the package name and
    // starts the activities.
    val context = navController.context
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            TextButton(onClick = {
                show.value = false
                val page = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    // The flag is cleared before this launch, so the dialog closes even when no
                    // activity can open the page.
                    context.startActivity(page)
                } catch (e: ActivityNotFoundException) {
                    // This runs only when nothing handles the market scheme. It opens the same
                    // package's web page instead, and an ActivityNotFoundException thrown here is
                    // not caught.
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }
            }) { Text(stringResource(R.string.ok), color = colors.accentColor) }
        },
        dismissButton = {
            TextButton(onClick = { show.value = false }) { Text(stringResource(R.string.cancel), color = colors.textColor) }
        },
        title = { Text(stringResource(R.string.app_name), color = colors.textColor) },
        text = { Text("$currentVersion \u2192 $latestVersion", color = colors.textColor) },
        containerColor = colors.backgroundColor,
    )
}
