/*
 * Hands the start screen id to ScreenContent and composes its result in place.
 */
package ui

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.ui.ScreenContent
import com.briletia.duplicate.similar.files.photo.finder.cleaner.MainFinalActivity

/**
 * The main activity's content: ScreenContent case 1 applies the user's theme and builds the
 * NavHost, starting at [screenID] (or trash/settings when the intent's action asks for them).
 */
@Composable
fun FinalContent(screenID: String) {
    // The cast throws when the content sits in any activity other than MainFinalActivity.
    val activity = LocalActivity.current as MainFinalActivity
    // ScreenContent returns a composable function, which runs here with this call's composer.
    ScreenContent(1, activity, screenID).invoke(currentComposer, 0)
}
